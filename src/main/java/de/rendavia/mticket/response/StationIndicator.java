/*
 * Describes how a station is drawn as one of four immutable value types: a single coloured icon,
 * an operator icon, a plain coloured dot, or a pair of coloured icons. The private base
 * constructor means only the nested classes can extend it, so code that branches on the subtype
 * has exactly these four cases. Each subtype stores its constructor arguments unchanged, exposes
 * them through getters, and implements equals, hashCode and toString over all of its fields.
 */
package de.rendavia.mticket.response;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class StationIndicator {
    /**
     * Private, so no subclass can be declared outside this class body.
     */
    private StationIndicator() {}

    /**
     * One coloured icon with badges, a selection flag and optional vehicle group details.
     */
    public static final class Single extends StationIndicator {
        private final int color;
        @NonNull
        private final String icon;
        @NonNull
        private final List<SmallScheduleBadge> badges;
        private final boolean isSelected;
        @Nullable private final VehicleGroupInfo vehicleGroupInfo;

        public Single(@ColorInt int color, @NonNull String icon, @NonNull List<SmallScheduleBadge> badges,
                boolean isSelected, @Nullable VehicleGroupInfo vehicleGroupInfo) {
            super();
            this.color = color;
            this.icon = icon;
            // The list is stored by reference without a copy, so later changes the caller makes to
            // it show up in getBadges(), equals and hashCode.
            this.badges = badges;
            this.isSelected = isSelected;
            this.vehicleGroupInfo = vehicleGroupInfo;
        }

        @NonNull
        public List<SmallScheduleBadge> getBadges() {
            return badges;
        }

        public int getColor() {
            return color;
        }

        @NonNull
        public String getIcon() {
            return icon;
        }

        public boolean isSelected() {
            return isSelected;
        }

        @Nullable
        public VehicleGroupInfo getVehicleGroupInfo() {
            return vehicleGroupInfo;
        }

        /**
         * Only another Single can be equal, because the instanceof check rejects the other
         * variants even when they hold the same icon and badges.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Single)) return false;
            Single single = (Single) other;
            if (this.color != single.color) return false;
            if (!Intrinsics.areEqual(this.icon, single.icon)) return false;
            if (!Intrinsics.areEqual(this.badges, single.badges)) return false;
            if (this.isSelected != single.isSelected) return false;
            return Intrinsics.areEqual(this.vehicleGroupInfo, single.vehicleGroupInfo);
        }

        @Override
        public int hashCode() {
            // Combines the fields in constructor order, each step being result*31 plus the next
            // field's hash, and int overflow simply wraps. For example, with isSelected true and
            // vehicleGroupInfo null, the last two steps add 1 and then add 0 after the final
            // multiplication.
            int result = this.color;
            // icon and badges must be non-null here because their hashCode is called directly;
            // only vehicleGroupInfo is null-checked.
            result = result * 31 + this.icon.hashCode();
            result = result * 31 + this.badges.hashCode();
            result = result * 31 + (this.isSelected ? 1 : 0);
            return result * 31 + (this.vehicleGroupInfo == null ? 0 : this.vehicleGroupInfo.hashCode());
        }

        @Override
        @NonNull
        public String toString() {
            return "Single(color=" + this.color + ", icon=" + this.icon + ", badges=" + this.badges + ", isSelected=" + this.isSelected + ", vehicleGroupInfo=" + this.vehicleGroupInfo + ')';
        }
    }

    /**
     * Same data as Single but with no colour of its own.
     */
    public static final class StationOperatorIndicator extends StationIndicator {
        @NonNull
        private final String icon;
        @NonNull
        private final List<SmallScheduleBadge> badges;
        private final boolean isSelected;
        @Nullable private final VehicleGroupInfo vehicleGroupInfo;

        public StationOperatorIndicator(@NonNull String icon, @NonNull List<SmallScheduleBadge> badges,
                boolean isSelected, @Nullable VehicleGroupInfo vehicleGroupInfo) {
            super();
            this.icon = icon;
            this.badges = badges;
            this.isSelected = isSelected;
            this.vehicleGroupInfo = vehicleGroupInfo;
        }

        @NonNull
        public List<SmallScheduleBadge> getBadges() {
            return badges;
        }

        @NonNull
        public String getIcon() {
            return icon;
        }

        public boolean isSelected() {
            return isSelected;
        }

        @Nullable
        public VehicleGroupInfo getVehicleGroupInfo() {
            return vehicleGroupInfo;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // A Single never equals a StationOperatorIndicator, even with identical icon, badges
            // and flags, because the classes differ.
            if (!(other instanceof StationOperatorIndicator)) return false;
            StationOperatorIndicator stationOperatorIndicator = (StationOperatorIndicator) other;
            if (!Intrinsics.areEqual(this.icon, stationOperatorIndicator.icon)) return false;
            if (!Intrinsics.areEqual(this.badges, stationOperatorIndicator.badges)) return false;
            if (this.isSelected != stationOperatorIndicator.isSelected) return false;
            return Intrinsics.areEqual(this.vehicleGroupInfo, stationOperatorIndicator.vehicleGroupInfo);
        }

        @Override
        public int hashCode() {
            // Starts from the icon hash because there is no colour field, then mixes the remaining
            // fields in order with the factor 31.
            int result = this.icon.hashCode();
            result = result * 31 + this.badges.hashCode();
            result = result * 31 + (this.isSelected ? 1 : 0);
            return result * 31 + (this.vehicleGroupInfo == null ? 0 : this.vehicleGroupInfo.hashCode());
        }

        @Override
        @NonNull
        public String toString() {
            // The label is StationOperator, not the full class name, so log output does not show
            // the class name exactly.
            return "StationOperator(icon=" + this.icon + ", badges=" + this.badges + ", isSelected=" + this.isSelected + ", vehicleGroupInfo=" + this.vehicleGroupInfo + ')';
        }
    }

    /**
     * A plain coloured marker that carries only a colour.
     */
    public static final class Dot extends StationIndicator {
        private final int color;

        public Dot(@ColorInt int color) {
            super();
            this.color = color;
        }

        public int getColor() {
            return color;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Dot)) return false;
            Dot dot = (Dot) other;
            return this.color == dot.color;
        }

        @Override
        public int hashCode() {
            // The hash is the colour value itself, so two dots of the same colour collide by
            // design and are also equal.
            return this.color;
        }

        @Override
        @NonNull
        public String toString() {
            return "Dot(color=" + this.color + ')';
        }
    }

    /**
     * Two colour and icon pairs sharing one badge list. It has no selection flag or vehicle group
     * details. Inside StationIndicator the unqualified name Double refers to this class, not
     * java.lang.Double.
     */
    public static final class Double extends StationIndicator {
        private final int color1;
        @NonNull
        private final String icon1;
        private final int color2;
        @NonNull
        private final String icon2;
        @NonNull
        private final List<SmallScheduleBadge> badges;

        public Double(@ColorInt int color1, @NonNull String icon1, @ColorInt int color2, @NonNull String icon2,
                @NonNull List<SmallScheduleBadge> badges) {
            super();
            this.color1 = color1;
            this.icon1 = icon1;
            this.color2 = color2;
            this.icon2 = icon2;
            this.badges = badges;
        }

        @NonNull
        public List<SmallScheduleBadge> getBadges() {
            return badges;
        }

        public int getColor1() {
            return color1;
        }

        public int getColor2() {
            return color2;
        }

        @NonNull
        public String getIcon1() {
            return icon1;
        }

        @NonNull
        public String getIcon2() {
            return icon2;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Double)) return false;
            Double double_ = (Double) other;
            // The pairs are compared by position, so a Double with its first and second pair
            // swapped is not equal to the original.
            if (this.color1 != double_.color1) return false;
            if (!Intrinsics.areEqual(this.icon1, double_.icon1)) return false;
            if (this.color2 != double_.color2) return false;
            if (!Intrinsics.areEqual(this.icon2, double_.icon2)) return false;
            return Intrinsics.areEqual(this.badges, double_.badges);
        }

        @Override
        public int hashCode() {
            // Mixes color1, icon1, color2, icon2 and then badges, each as result*31 plus the next
            // hash. Because the order is fixed, swapping the pairs usually changes the hash as
            // well.
            int result = this.color1;
            result = result * 31 + this.icon1.hashCode();
            result = result * 31 + this.color2;
            result = result * 31 + this.icon2.hashCode();
            return result * 31 + this.badges.hashCode();
        }

        @Override
        @NonNull
        public String toString() {
            return "Double(color1=" + this.color1 + ", icon1=" + this.icon1 + ", color2=" + this.color2 + ", icon2=" + this.icon2 + ", badges=" + this.badges + ')';
        }
    }
}
