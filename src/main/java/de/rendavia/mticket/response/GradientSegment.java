/*
 * Immutable Segment holding a packed color int, a top and a bottom SegmentIcon and a list of
 * TrackSegmentStop values. The constructor passes each reference through
 * Intrinsics.checkNotNullParameter before storing it, and equals, hashCode and toString all work
 * from the same four fields.
 */
package de.rendavia.mticket.response;

import androidx.annotation.ColorInt;

import java.util.List;

final class GradientSegment extends Segment {
    private final int color;
    private final SegmentIcon topCap;
    private final SegmentIcon bottomCap;
    /**
     * The caller's list reference is stored as given, so later changes to that list show through
     * getStops, equals and hashCode.
     */
    private final List<TrackSegmentStop> stops;

    public GradientSegment(@ColorInt int color, SegmentIcon topCap, SegmentIcon bottomCap, List<TrackSegmentStop> stops) {
        super(null);
        Intrinsics.checkNotNullParameter(topCap, "topCap");
        Intrinsics.checkNotNullParameter(bottomCap, "bottomCap");
        Intrinsics.checkNotNullParameter(stops, "stops");
        this.color = color;
        this.topCap = topCap;
        this.bottomCap = bottomCap;
        this.stops = stops;
    }

    public final SegmentIcon getBottomCap() {
        return bottomCap;
    }

    public final int getColor() {
        return color;
    }

    public final List<TrackSegmentStop> getStops() {
        return stops;
    }

    public final SegmentIcon getTopCap() {
        return topCap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GradientSegment)) {
            return false;
        }
        GradientSegment gradientSegment = (GradientSegment) obj;
        if (this.color != gradientSegment.color) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topCap, gradientSegment.topCap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bottomCap, gradientSegment.bottomCap)) {
            return false;
        }
        return Intrinsics.areEqual(this.stops, gradientSegment.stops);
    }

    @Override
    public int hashCode() {
        // Calls hashCode on topCap, bottomCap and stops directly, so these must be non-null; the
        // fold uses multiplier 31, e.g. color 1 with every other hash 0 gives ((1*31)*31)*31 =
        // 29791.
        return (((((this.color * 31) + this.topCap.hashCode()) * 31) + this.bottomCap.hashCode()) * 31) + this.stops.hashCode();
    }

    @Override
    public String toString() {
        // The printed label reads Segment, not GradientSegment.
        return "Segment(color=" + this.color + ", topCap=" + this.topCap + ", bottomCap=" + this.bottomCap + ", stops=" + this.stops + ')';
    }
}
