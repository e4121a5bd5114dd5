/*
 * Describes an icon as a named icon paired with an @ColorInt color: SingleColorIcon holds one pair
 * and DoubleColorIcon holds two. Both hold only final fields, and their equals, hashCode and
 * toString use every field, so equal contents compare equal.
 */
package de.rendavia.mticket.response;

import androidx.annotation.ColorInt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ImageResource {
    /**
     * Subclasses reach this private constructor through the public DefaultConstructorMarker
     * overload, passing null.
     */
    private ImageResource() {
    }

    public ImageResource(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class DoubleColorIcon extends ImageResource {
        private final int color1;
        private final int color2;
        private final String icon1;
        private final String icon2;

        public DoubleColorIcon(@ColorInt int i, String str, @ColorInt int i2, String str2) {
            super((DefaultConstructorMarker) null);
            Intrinsics.f(str, "icon1");
            Intrinsics.f(str2, "icon2");
            this.color1 = i;
            this.icon1 = str;
            this.color2 = i2;
            this.icon2 = str2;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DoubleColorIcon)) {
                return false;
            }
            DoubleColorIcon doubleColorIcon = (DoubleColorIcon) obj;
            if (this.color1 != doubleColorIcon.color1) {
                return false;
            }
            if (!Intrinsics.b(this.icon1, doubleColorIcon.icon1)) {
                return false;
            }
            if (this.color2 != doubleColorIcon.color2) {
                return false;
            }
            return Intrinsics.b(this.icon2, doubleColorIcon.icon2);
        }

        public final int getColor1() {
            return this.color1;
        }

        public final int getColor2() {
            return this.color2;
        }

        public final String getIcon1() {
            return this.icon1;
        }

        @Override
        public int hashCode() {
            // Example: color1 1, icon1 hash a, color2 2, icon2 hash b give ((31 + a) * 31 + 2) *
            // 31 + b. Both icons are dereferenced directly, so they must be non-null.
            return ((((((this.color1 * 31) + this.icon1.hashCode()) * 31) + this.color2) * 31) + this.icon2.hashCode());
        }

        @Override
        public String toString() {
            // The label reads "Double", not the class name.
            return "Double(color1=" + this.color1 + ", icon1=" + this.icon1 + ", color2=" + this.color2 + ", icon2=" + this.icon2 + ")";
        }
    }

    public static final class SingleColorIcon extends ImageResource {
        private final int color;
        private final String icon;

        public SingleColorIcon(@ColorInt int i, String str) {
            super((DefaultConstructorMarker) null);
            Intrinsics.f(str, "icon");
            this.color = i;
            this.icon = str;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SingleColorIcon)) {
                return false;
            }
            SingleColorIcon singleColorIcon = (SingleColorIcon) obj;
            if (this.color != singleColorIcon.color) {
                return false;
            }
            return Intrinsics.b(this.icon, singleColorIcon.icon);
        }

        public final int getColor() {
            return this.color;
        }

        public final String getIcon() {
            return this.icon;
        }

        @Override
        public int hashCode() {
            // Example: color 2 with an icon hash of h gives 62 + h.
            return (this.color * 31) + this.icon.hashCode();
        }

        @Override
        public String toString() {
            return "Single(color=" + this.color + ", icon=" + this.icon + ")";
        }
    }
}
