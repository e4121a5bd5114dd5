/*
 * Immutable value describing an image that is looked up by name, with an optional color overlay,
 * an optional size and a scale factor; it passes null to the ImageModel constructor. copy builds a
 * new instance from explicit values, and copy$default first fills the arguments marked in a bit
 * mask from an existing request, then delegates to copy. equals, hashCode and toString all cover
 * the same four fields, so requests with equal values can be used interchangeably as keys.
 */
package de.rendavia.mticket.response;

public final class NamedImageRequest extends ImageModel {
    private final String colorOverlay;
    private final String name;
    private final float scale;
    private final Integer size;

    public NamedImageRequest(String name, String colorOverlay, Integer size, float scale) {
        super(null);
        Intrinsics.f(name, "name");
        this.name = name;
        this.colorOverlay = colorOverlay;
        this.size = size;
        this.scale = scale;
    }

    public final String getColorOverlay() {
        return this.colorOverlay;
    }

    public final String getName() {
        return this.name;
    }

    public final float getScale() {
        return this.scale;
    }

    public final Integer getSize() {
        return this.size;
    }

    // Each bit set in the mask keeps the corresponding value of the given request
    public static NamedImageRequest copy$default(NamedImageRequest request, String name, String colorOverlay, Integer size, float scale, int mask, Object marker) {
        // Mask bits are 1 name, 2 colorOverlay, 4 size and 8 scale; for example mask 14 keeps the
        // overlay, size and scale and takes only the new name.
        if ((mask & 1) != 0) {
            name = request.name;
        }
        if ((mask & 2) != 0) {
            colorOverlay = request.colorOverlay;
        }
        if ((mask & 4) != 0) {
            size = request.size;
        }
        if ((mask & 8) != 0) {
            scale = request.scale;
        }
        return request.copy(name, colorOverlay, size, scale);
    }

    public final NamedImageRequest copy(String name, String colorOverlay, Integer size, float scale) {
        Intrinsics.f(name, "name");
        return new NamedImageRequest(name, colorOverlay, size, scale);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof NamedImageRequest)) {
                return false;
            }
            NamedImageRequest namedImageRequest = (NamedImageRequest) other;
            if (!Intrinsics.b(this.name, namedImageRequest.name) || !Intrinsics.b(this.colorOverlay, namedImageRequest.colorOverlay) || !Intrinsics.b(this.size, namedImageRequest.size) || !Intrinsics.b(Float.valueOf(this.scale), Float.valueOf(namedImageRequest.scale))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields in the same order as equals, combined with multiplier 31; a
        // null overlay or size contributes 0, and scale enters through its raw int bits.
        int result = this.name.hashCode() * 31;
        String overlay = this.colorOverlay;
        int sizeHash = 0;
        int combined = (result + (overlay != null ? overlay.hashCode() : 0)) * 31;
        Integer sizeValue = this.size;
        if (sizeValue != null) {
            sizeHash = sizeValue.hashCode();
        }
        return ((combined + sizeHash) * 31) + Float.floatToIntBits(this.scale);
    }

    @Override
    public String toString() {
        return "NamedImageRequest(name=" + this.name + ", colorOverlay=" + this.colorOverlay + ", size=" + this.size + ", scale=" + this.scale + ')';
    }
}
