/*
 * Models a vehicle moving along a track. It keeps a list of track positions and, for each second
 * after apiTimestampSeconds, a fractional index into those positions. getPositionAt turns a
 * millisecond time into a second slot plus fraction (timestampIndexAt), interpolates a shape index
 * between neighbouring seconds (shapeIndexAt), then interpolates a position between neighbouring
 * track points (positionAtShapeIndex). blendWithLatest merges a newer state into this one, easing
 * the schedule over several seconds from the old indices to the new ones. Instances are value
 * objects compared by all three fields.
 */
package de.rendavia.mticket.response;

import java.util.List;
import kotlin.Pair;

public final class MovingVehicleState {
    private final long apiTimestampSeconds;
    private final List<TrackPosition> trackPositions;
    private final List<Double> trackShapeIndices;

    public MovingVehicleState(List<TrackPosition> trackPositions, long apiTimestampSeconds, List<Double> trackShapeIndices) {
        Intrinsics.checkNotNullParameter(trackPositions, "trackPositions");
        Intrinsics.checkNotNullParameter(trackShapeIndices, "trackShapeIndices");
        this.trackPositions = trackPositions;
        this.apiTimestampSeconds = apiTimestampSeconds;
        this.trackShapeIndices = trackShapeIndices;
    }

    /**
     * Negative indices clamp to 0. At or past the last position, the last position is returned.
     * Otherwise the fractional part blends the two neighbouring points: 7.25 interpolates
     * positions 7 and 8 with weight 0.25.
     */
    private final TrackPosition positionAtShapeIndex(double shapeIndex) {
        double max = Math.max(0, shapeIndex);
        int floor = (int) Math.floor(max);
        double d = max - floor;
        if (floor >= CollectionUtils.lastIndex(this.trackPositions)) {
            return CollectionUtils.last(this.trackPositions);
        }
        return TrackResamplerKt.interpolate(this.trackPositions.get(floor), this.trackPositions.get(floor + 1), d);
    }

    public static MovingVehicleState blendWithLatest$default(MovingVehicleState movingVehicleState, long timestampMillis, MovingVehicleState latest, int fromSegmentCount, int mask, Object obj) {
        // Bit 4 of the mask marks fromSegmentCount as omitted, which gives the default of 10
        // segments.
        if ((mask & 4) != 0) {
            fromSegmentCount = 10;
        }
        return movingVehicleState.blendWithLatest(timestampMillis, latest, fromSegmentCount);
    }

    /**
     * Interpolates linearly between the entries for this second and the next. With indices [0, 4,
     * 10] and (1, 0.5), the result is 4 + (10 - 4) * 0.5 = 7. The last slot returns its value
     * directly, so there is no read past the end.
     */
    private final double shapeIndexAt(int timestampIndex, double timestampFraction) {
        if (timestampIndex == CollectionUtils.lastIndex(this.trackShapeIndices)) {
            return ((Number) this.trackShapeIndices.get(timestampIndex)).doubleValue();
        }
        double doubleValue = ((Number) this.trackShapeIndices.get(timestampIndex)).doubleValue();
        return ((((Number) this.trackShapeIndices.get(timestampIndex + 1)).doubleValue() - doubleValue) * timestampFraction) + doubleValue;
    }

    private final Pair<Integer, Double> timestampIndexAt(long timestampMillis) {
        // This gives seconds since the API timestamp, capped at the last slot. With
        // apiTimestampSeconds 100 and 102500 ms, it is 2.5, which yields slot 2 and fraction 0.5.
        // With only two slots, the cap makes it slot 1 and fraction 0.0.
        double min = Math.min((timestampMillis / 1000.0d) - this.apiTimestampSeconds, CollectionUtils.lastIndex(this.trackShapeIndices));
        // Times before the API timestamp clamp to slot 0.
        double max = Math.max(0, min);
        int floor = (int) Math.floor(max);
        return PairFactory.pairOf(Integer.valueOf(floor), Double.valueOf(max - floor));
    }

    public final TrackPosition getPositionAt(long timestampMillis) {
        Pair<Integer, Double> timestampIndex = timestampIndexAt(timestampMillis);
        return positionAtShapeIndex(shapeIndexAt(timestampIndex.getFirst().intValue(), timestampIndex.getSecond().doubleValue()));
    }

    /**
     * Entries of latest before its current slot are copied unchanged. From that slot on, each
     * entry mixes latest's value with this state's value a matching number of seconds ahead. The
     * weight on latest grows from 0 to 1.
     */
    public final MovingVehicleState blendWithLatest(long timestampMillis, MovingVehicleState latest, int fromSegmentCount) {
        Intrinsics.checkNotNullParameter(latest, "latest");
        Pair<Integer, Double> timestampIndex = timestampIndexAt(timestampMillis);
        int intValue = timestampIndex.getFirst().intValue();
        double doubleValue = timestampIndex.getSecond().doubleValue();
        int intValue2 = latest.timestampIndexAt(timestampMillis).getFirst().intValue();
        double currentShapeIndex = shapeIndexAt(intValue, doubleValue);
        // This counts the remaining entries in latest from its current slot to its end.
        int size = latest.trackShapeIndices.size() - intValue2;
        List<Double> blendedIndices = CollectionUtils.toMutableList(latest.trackShapeIndices);
        // The ramp length is fromSegmentCount, limited to size - 1 and at least 1, so the division
        // below never divides by zero. With 10 and size 4, the ramp is 3 and the weights are 0,
        // 1/3, 2/3, 1.
        int max = Math.max(1, Math.min(fromSegmentCount, size - 1));
        for (int i = 0; i < size; i++) {
            double min = (double) Math.min(i, max) / max;
            // This state's slot is capped at its last index, so past the end the old schedule
            // holds its final value.
            int min2 = Math.min(intValue + i, CollectionUtils.lastIndex(this.trackShapeIndices));
            // Taking the maximum with currentShapeIndex keeps every blended entry at or above the
            // index reached now.
            blendedIndices.set(i + intValue2, Double.valueOf(Math.max(currentShapeIndex, (((Number) latest.trackShapeIndices.get(i + intValue2)).doubleValue() * min) + (((Number) this.trackShapeIndices.get(min2)).doubleValue() * (1 - min)))));
        }
        // The result takes latest's positions and timestamp, with only the shape indices replaced.
        return new MovingVehicleState(latest.trackPositions, latest.apiTimestampSeconds, blendedIndices);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MovingVehicleState)) {
            return false;
        }
        MovingVehicleState movingVehicleState = (MovingVehicleState) other;
        if (!Intrinsics.areEqual(this.trackPositions, movingVehicleState.trackPositions) || this.apiTimestampSeconds != movingVehicleState.apiTimestampSeconds || !Intrinsics.areEqual(this.trackShapeIndices, movingVehicleState.trackShapeIndices)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (((this.trackPositions.hashCode() * 31) + Long.hashCode(this.apiTimestampSeconds)) * 31) + this.trackShapeIndices.hashCode();
    }

    @Override
    public String toString() {
        return "MovingVehicleState(trackPositions=" + this.trackPositions + ", apiTimestampSeconds=" + this.apiTimestampSeconds + ", trackShapeIndices=" + this.trackShapeIndices + ")";
    }
}
