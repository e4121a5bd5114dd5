/*
 * Value class holding a drawable, the coil ImageRequest and metadata, each of which must be
 * non-null. Equality, hashing and toString cover all three fields.
 */
package de.rendavia.mticket.response;

import android.graphics.drawable.Drawable;
import coil.request.ImageRequest;

public final class SuccessResult extends RequestContext {
    private final Drawable drawable;
    private final ImageRequest request;
    private final RequestContext.Metadata metadata;

    public SuccessResult(Drawable drawable, ImageRequest request, RequestContext.Metadata metadata) {
        super(null);
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        this.drawable = drawable;
        this.request = request;
        this.metadata = metadata;
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public ImageRequest getRequest() {
        return this.request;
    }

    public final RequestContext.Metadata getMetadata() {
        return this.metadata;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SuccessResult)) {
            return false;
        }
        SuccessResult that = (SuccessResult) o;
        // All three fields must match for two instances to be equal. The class is final, so
        // comparing through the getters and comparing the fields directly give the same result.
        if (!Intrinsics.areEqual(getDrawable(), that.getDrawable()) || !Intrinsics.areEqual(getRequest(), that.getRequest()) || !Intrinsics.areEqual(this.metadata, that.metadata)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes ((drawable * 31) + request) * 31 + metadata from the field hashes, matching the
        // fields used in equals. It relies on the constructor's null checks, since a null field
        // would throw here.
        return (((getDrawable().hashCode() * 31) + getRequest().hashCode()) * 31) + this.metadata.hashCode();
    }

    @Override
    public String toString() {
        return "SuccessResult(drawable=" + getDrawable() + ", request=" + getRequest() + ", metadata=" + this.metadata + ')';
    }
}
