/*
 * Closed set of two track styles, each carrying a shape. SubtleTrackForeground adds a color. The
 * private base constructor plus the marker overload means only code that can supply the marker
 * builds subclasses; here that is the two nested classes. Each subclass keeps its own copy of
 * shape and overrides getShape, and equality, hashing and toString all read through that override.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SubtleTrackStyle {
    /**
     * Set by the base constructor but hidden in practice, because both subclasses override
     * getShape with their own field.
     */
    private final String shape;

    private SubtleTrackStyle(String shape) {
        this.shape = shape;
    }

    public String getShape() {
        return this.shape;
    }

    /**
     * The marker argument is ignored; it only gives subclasses a public way to reach the private
     * constructor.
     */
    public SubtleTrackStyle(String shape, DefaultConstructorMarker x0) {
        this(shape);
    }

    public static final class SubtleTrackBackground extends de.rendavia.mticket.response.SubtleTrackStyle {
        private final String shape;

        public SubtleTrackBackground(String shape2) {
            super(shape2, null);
            // Runs after super(), so a null shape is already stored in the base field when this
            // check throws.
            Intrinsics.f(shape2, "shape");
            this.shape = shape2;
        }

        @Override // de.rendavia.mticket.response.SubtleTrackStyle
        public String getShape() {
            return this.shape;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof de.rendavia.mticket.response.SubtleTrackStyle.SubtleTrackBackground)) {
                return false;
            }
            // Equality depends only on shape and the exact subclass, so a background never equals
            // a foreground even with the same shape.
            if (!Intrinsics.areEqual(getShape(), ((de.rendavia.mticket.response.SubtleTrackStyle.SubtleTrackBackground) other).getShape())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The shape is never null after construction, so hashCode needs no null guard.
            return getShape().hashCode();
        }

        @Override
        public String toString() {
            return "SubtleTrackBackground(shape=" + getShape() + ")";
        }
    }

    public static final class SubtleTrackForeground extends de.rendavia.mticket.response.SubtleTrackStyle {
        private final String color;
        private final String shape;

        public SubtleTrackForeground(String shape2, String color2) {
            super(shape2, null);
            Intrinsics.f(shape2, "shape");
            Intrinsics.f(color2, "color");
            this.shape = shape2;
            this.color = color2;
        }

        @Override // de.rendavia.mticket.response.SubtleTrackStyle
        public String getShape() {
            return this.shape;
        }

        public final String getColor() {
            return this.color;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof de.rendavia.mticket.response.SubtleTrackStyle.SubtleTrackForeground)) {
                return false;
            }
            de.rendavia.mticket.response.SubtleTrackStyle.SubtleTrackForeground foreground = (de.rendavia.mticket.response.SubtleTrackStyle.SubtleTrackForeground) other;
            if (!Intrinsics.areEqual(getShape(), foreground.getShape())) {
                return false;
            }
            // color is compared by its field directly, while shape goes through getShape.
            if (!Intrinsics.areEqual(this.color, foreground.color)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines shape and color in the usual multiply-by-31 way. For example, hashes 2 and
            // 5 give 2*31+5 = 67.
            return (getShape().hashCode() * 31) + this.color.hashCode();
        }

        @Override
        public String toString() {
            return "SubtleTrackForeground(shape=" + getShape() + ", color=" + this.color + ")";
        }
    }
}
