/*
 * Immutable value that pairs a drawable with an optional integer size, with data-class style
 * equality, hashing and string form. getIcon returns the same drawable as getDrawable.
 */
package de.rendavia.mticket.response;

import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LargeCap extends ResponseBase {
    private final Integer size;
    private final Drawable drawable;

    public LargeCap(Drawable drawable, Integer size) {
        super((DefaultConstructorMarker)null);
        Intrinsics.f(drawable, "drawable");
        this.size = size;
        this.drawable = drawable;
    }

    public final Drawable getDrawable() {
        return this.drawable;
    }

    /** The drawable, under the name SegmentView reads it by. */
    public final Drawable getIcon() {
        return getDrawable();
    }

    public final Integer getSize() {
        return this.size;
    }

    /**
     * Default-argument constructor: when bit 2 of mask is set, size becomes null whatever is
     * passed in. For example, mask=2 gives null, while mask=0 keeps the given size. The marker is
     * ignored.
     */
    public LargeCap(Drawable drawable, Integer size, int mask, DefaultConstructorMarker marker) {
        this(drawable, (mask & 2) != 0 ? null : size);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LargeCap)) {
            return false;
        } else {
            LargeCap that = (LargeCap)other;
            // Two instances are equal only when both the drawable and size comparisons pass.
            if (!Intrinsics.b(this.drawable, that.drawable)) {
                return false;
            } else if (!Intrinsics.b(this.size, that.size)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int drawableHash = this.drawable.hashCode();
        Integer currentSize = this.size;
        int sizeHash;
        if (currentSize == null) {
            sizeHash = 0;
        } else {
            sizeHash = currentSize.hashCode();
        }

        // A null size contributes 0; e.g. a drawable hash of 5 and size 7 give 5*31+7 = 162.
        return drawableHash * 31 + sizeHash;
    }

    @Override
    public String toString() {
        return "LargeCap(drawable=" + this.drawable + ", size=" + this.size + ')';
    }
}
