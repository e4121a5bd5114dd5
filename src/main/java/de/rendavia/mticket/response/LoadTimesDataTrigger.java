/*
 * Immutable value describing one request to load times for a schedule, track direction, stop and
 * track, stamped with the request time. The four identifiers must be non-null and have getters.
 * The timestamp has no getter and takes part only in equals, hashCode and toString. Because
 * equality covers all five fields, two triggers for the same place made at different times are
 * unequal.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.TrackDirection;

public final class LoadTimesDataTrigger {
    private final String scheduleId;
    private final TrackDirection trackDirection;
    private final String stopId;
    private final String trackId;
    /**
     * Going by the name, this is in milliseconds.
     */
    private final long loadRequestTimeMs;

    public LoadTimesDataTrigger(String scheduleId, TrackDirection trackDirection, String stopId, String trackId, long loadRequestTimeMs) {
        Intrinsics.f(scheduleId, "scheduleId");
        Intrinsics.f(trackDirection, "trackDirection");
        Intrinsics.f(stopId, "stopId");
        Intrinsics.f(trackId, "trackId");

        this.scheduleId = scheduleId;
        this.trackDirection = trackDirection;
        this.stopId = stopId;
        this.trackId = trackId;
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

    public final String getTrackId() {
        return this.trackId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadTimesDataTrigger)) return false;
        LoadTimesDataTrigger that = (LoadTimesDataTrigger) other;
        if (!Intrinsics.b(this.scheduleId, that.scheduleId)) return false;
        if (this.trackDirection != that.trackDirection) return false;
        if (!Intrinsics.b(this.stopId, that.stopId)) return false;
        if (!Intrinsics.b(this.trackId, that.trackId)) return false;
        // A repeated request with the same ids but a new timestamp is therefore not equal to the
        // earlier one.
        return this.loadRequestTimeMs == that.loadRequestTimeMs;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, using the usual multiplier 31.
        // Long.hashCode XORs the high and low 32 bits, so a timestamp of 1 contributes 1, and so
        // does a timestamp of 4294967296.
        int result = this.scheduleId.hashCode();
        result = 31 * result + this.trackDirection.hashCode();
        result = 31 * result + this.stopId.hashCode();
        result = 31 * result + this.trackId.hashCode();
        result = 31 * result + Long.hashCode(this.loadRequestTimeMs);
        return result;
    }

    @Override
    public String toString() {
        return "LoadTimesDataTrigger(scheduleId=" + this.scheduleId + ", trackDirection=" + this.trackDirection + ", stopId=" + this.stopId + ", trackId=" + this.trackId + ", loadRequestTimeMs=" + this.loadRequestTimeMs + ")";
    }
}
