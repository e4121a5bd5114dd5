/*
 * Immutable key describing one departure load request by schedule, track direction, stop and
 * request time. Equality and hashing cover all four values, while only the first three have
 * getters.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.TrackDirection;

public final class DepartureLoadKey {

    private final String scheduleId;

    private final TrackDirection trackDirection;

    private final String stopId;

    /**
     * Part of equals and hashCode, so two keys with the same schedule, direction and stop but
     * created at different times compare unequal.
     */
    private final long loadRequestTimeMs;

    public DepartureLoadKey(String scheduleId, TrackDirection trackDirection, String stopId, long loadRequestTimeMs) {
        Intrinsics.f(scheduleId, "scheduleId");
        Intrinsics.f(trackDirection, "trackDirection");
        Intrinsics.f(stopId, "stopId");
        this.scheduleId = scheduleId;
        this.trackDirection = trackDirection;
        this.stopId = stopId;
        this.loadRequestTimeMs = loadRequestTimeMs;
    }

    public final String getScheduleId() {
        return this.scheduleId;
    }

    public final String getStopId() {
        return this.stopId;
    }

    public final TrackDirection getTrackDirection() {
        return this.trackDirection;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DepartureLoadKey)) {
            return false;
        }
        DepartureLoadKey other2 = (DepartureLoadKey) other;
        // Fields are compared in declaration order; the time uses primitive ==, so timestamps must
        // match to the millisecond.
        return Intrinsics.b(this.scheduleId, other2.scheduleId) && this.trackDirection == other2.trackDirection && Intrinsics.b(this.stopId, other2.stopId) && this.loadRequestTimeMs == other2.loadRequestTimeMs;
    }

    @Override
    public int hashCode() {
        int result = this.scheduleId.hashCode();
        // Folds the four hashes with multiplier 31; Long.hashCode mixes the upper and lower 32
        // bits of the timestamp, so a change in either half alters the result.
        return (((((result * 31) + this.trackDirection.hashCode()) * 31) + this.stopId.hashCode()) * 31) + Long.hashCode(this.loadRequestTimeMs);
    }

    @Override
    public String toString() {
        return "LoadTodayDataTrigger(scheduleId=" + this.scheduleId + ", trackDirection=" + this.trackDirection + ", stopId=" + this.stopId + ", loadRequestTimeMs=" + this.loadRequestTimeMs + ")";
    }
}
