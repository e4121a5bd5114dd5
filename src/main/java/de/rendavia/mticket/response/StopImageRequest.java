/*
 * Image request for a stop icon with an optional size, modelled as a value type. Equality, hashing
 * and copy cover both fields, and a null size is treated as a normal value.
 */
package de.rendavia.mticket.response;

public final class StopImageRequest extends ImageModel {
    private final ImageResource stop;
    private final Integer size;

    public StopImageRequest(ImageResource stop, Integer size) {
        // The superclass receives null here.
        super(null);
        Intrinsics.checkNotNullParameter(stop, "stop");
        this.stop = stop;
        this.size = size;
    }

    public final Integer getSize() {
        return this.size;
    }

    public final ImageResource getStop() {
        return this.stop;
    }

    /**
     * Bit 1 of mask keeps the current stop and bit 2 keeps the current size. For example, mask 2
     * with a new resource yields a copy with the new stop and the old size.
     */
    public static StopImageRequest copy$default(StopImageRequest stopImageRequest, ImageResource imageResource, Integer size, int mask, Object marker) {
    if ((mask & 1) != 0) {
        imageResource = stopImageRequest.stop;
    }
    if ((mask & 2) != 0) {
        size = stopImageRequest.size;
    }
    return stopImageRequest.copy(imageResource, size);
    }

    public final StopImageRequest copy(ImageResource imageResource, Integer size) {
        Intrinsics.checkNotNullParameter(imageResource, "stop");
        return new StopImageRequest(imageResource, size);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StopImageRequest)) {
            return false;
        }
        StopImageRequest other = (StopImageRequest) obj;
        if (!Intrinsics.areEqual(this.stop, other.stop)) {
            return false;
        }
        // Two requests with null sizes are equal, and a null size never equals a set size.
        return Intrinsics.areEqual(this.size, other.size);
    }

    @Override
    public int hashCode() {
        int result = this.stop.hashCode();
        int stopHash = result * 31;
        Integer size = this.size;
        // A null size contributes 0, so the hash is then just 31 times the stop's hash.
        return stopHash + (size == null ? 0 : size.hashCode());
    }

    @Override
    public String toString() {
        return "StopImageRequest(stop=" + this.stop + ", size=" + this.size + ')';
    }
}
