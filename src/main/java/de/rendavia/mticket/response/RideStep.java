/*
 * Describes the rows of a ride's step list as three value types sharing one base: a block of stops
 * that can be expanded, a colored title that may expand, and a named waypoint with an optional
 * time. Each subtype keeps its data in final fields, checks its required references for null, and
 * defines equals, hashCode and toString over all of its fields, so lists of steps compare by
 * content.
 */
package de.rendavia.mticket.response;

import androidx.annotation.ColorInt;

import com.vallato.core.model.Stop;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RideStep {

    private RideStep() {
    }

    public RideStep(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class StopsStep extends RideStep {
        /**
         * Whether the stop block is shown expanded. It is part of equality, so toggling it
         * produces a step that is not equal to the old one.
         */
        private final boolean expanded;
        private final List<Stop> stops;

        public StopsStep(List<Stop> stops, boolean expanded) {
            super(null);
            Intrinsics.checkNotNullParameter(stops, "stops");
            this.stops = stops;
            this.expanded = expanded;
        }

        public final boolean isExpanded() {
            return this.expanded;
        }

        public final List<Stop> getStops() {
            return this.stops;
        }

        /**
         * Mask bit 1 keeps the original stop list and bit 2 keeps the original expanded flag. For
         * example, mask 1 with expanded true gives the same stops, expanded.
         */
        public static StopsStep copy$default(StopsStep stopsStep, List list, boolean expanded, int mask, Object ignored) {
            if ((mask & 1) != 0) {
                list = stopsStep.stops;
            }
            if ((mask & 2) != 0) {
                expanded = stopsStep.expanded;
            }
            return stopsStep.copy(list, expanded);
        }

        public final StopsStep copy(List<Stop> stops, boolean expanded) {
            Intrinsics.checkNotNullParameter(stops, "stops");
            return new StopsStep(stops, expanded);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StopsStep)) {
                return false;
            }
            StopsStep stopsStep = (StopsStep) other;
            // Stops are compared with List.equals, element by element in order, so equal contents
            // in a different list instance still match.
            return Intrinsics.areEqual(this.stops, stopsStep.stops) && this.expanded == stopsStep.expanded;
        }

        @Override
        public int hashCode() {
            // A stop list hashing to 7 gives 7 * 31 + 1 = 218 when expanded and 217 when
            // collapsed.
            int iHashCode = this.stops.hashCode() * 31;
            int i = this.expanded ? 1 : 0;
            return iHashCode + i;
        }

        @Override
        public String toString() {
            return "StopsStep(stops=" + this.stops + ", expanded=" + this.expanded + ")";
        }
    }

    public static final class TitleStep extends RideStep {
        /**
         * Whether the title can be expanded at all, kept apart from expanded, which records the
         * current state.
         */
        private final boolean canExpand;

        /**
         * Packed color int, as marked by ColorInt, compared and hashed as a plain number.
         */
        @ColorInt
        private final int color;
        private final boolean expanded;
        private final String title;

        public TitleStep(String title, @ColorInt int color, boolean canExpand, boolean expanded) {
            super(null);
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
            this.color = color;
            this.canExpand = canExpand;
            this.expanded = expanded;
        }

        public final boolean isCanExpand() {
            return this.canExpand;
        }

        public final int getColor() {
            return this.color;
        }

        public final boolean isExpanded() {
            return this.expanded;
        }

        public final String getTitle() {
            return this.title;
        }

        /**
         * Bits 1, 2, 4 and 8 keep the original title, color, canExpand and expanded. For example,
         * mask 7 with expanded false collapses a copy and keeps the rest.
         */
        public static TitleStep copy$default(TitleStep titleStep, String title, int color, boolean canExpand, boolean expanded, int mask, Object ignored) {
            if ((mask & 1) != 0) {
                title = titleStep.title;
            }
            if ((mask & 2) != 0) {
                color = titleStep.color;
            }
            if ((mask & 4) != 0) {
                canExpand = titleStep.canExpand;
            }
            if ((mask & 8) != 0) {
                expanded = titleStep.expanded;
            }
            return titleStep.copy(title, color, canExpand, expanded);
        }

        public final TitleStep copy(String title, @ColorInt int color, boolean canExpand, boolean expanded) {
            Intrinsics.checkNotNullParameter(title, "title");
            return new TitleStep(title, color, canExpand, expanded);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TitleStep)) {
                return false;
            }
            TitleStep titleStep = (TitleStep) other;
            return Intrinsics.areEqual(this.title, titleStep.title) && this.color == titleStep.color && this.canExpand == titleStep.canExpand && this.expanded == titleStep.expanded;
        }

        @Override
        public int hashCode() {
            // Title hash 2, color 3, canExpand true and expanded false give ((2 * 31 + 3) * 31 +
            // 1) * 31 + 0 = 62496.
            int iHashCode = ((this.title.hashCode() * 31) + this.color) * 31;
            int i2 = this.canExpand ? 1 : 0;
            int i3 = (iHashCode + i2) * 31;
            int i = this.expanded ? 1 : 0;
            return i3 + i;
        }

        @Override
        public String toString() {
            return "RideStep(title=" + this.title + ", color=" + this.color + ", canExpand=" + this.canExpand + ", expanded=" + this.expanded + ")";
        }
    }

    public static final class WaypointStep2 extends RideStep {
        private final String name;
        private final String time;

        /**
         * Mask bit 2 drops the given time and uses null instead, so the waypoint is built with a
         * name only.
         */
        public WaypointStep2(String name, String time, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(name, (mask & 2) != 0 ? null : time);
        }

        public final String getName() {
            return this.name;
        }

        public final String getTime() {
            return this.time;
        }

        /**
         * Name must be non-null; time may be null.
         */
        public WaypointStep2(String name, String time) {
            super(null);
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;
            this.time = time;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WaypointStep2)) {
                return false;
            }
            WaypointStep2 waypointStep2 = (WaypointStep2) other;
            return Intrinsics.areEqual(this.name, waypointStep2.name) && Intrinsics.areEqual(this.time, waypointStep2.time);
        }

        @Override
        public int hashCode() {
            // A null time adds 0, so a waypoint without a time hashes to its name hash * 31.
            int iHashCode = this.name.hashCode() * 31;
            String time = this.time;
            return iHashCode + (time == null ? 0 : time.hashCode());
        }

        @Override
        public String toString() {
            return "WaypointStep(name=" + this.name + ", time=" + this.time + ")";
        }
    }
}
