/*
 * Immutable value holding one stop, schedule and track, all checked non-null on construction.
 * Equality, hash and string form are all built from these three fields in the order stop,
 * schedule, track.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Schedule;
import com.vallato.core.model.Stop;
import com.vallato.core.model.Track;

public final class TrackStopAnnotation {
    private final Stop stop;
    private final Schedule schedule;
    private final Track track;

    public TrackStopAnnotation(final Stop stop, final Schedule schedule, final Track track) {
        Intrinsics.checkNotNullParameter(stop, "stop");
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        Intrinsics.checkNotNullParameter(track, "track");
        this.stop = stop;
        this.schedule = schedule;
        this.track = track;
    }

    public final Schedule getSchedule() {
        return this.schedule;
    }

    public final Stop getStop() {
        return this.stop;
    }

    public final Track getTrack() {
        return this.track;
    }

    /**
     * Two annotations are equal only when stop, schedule and track are each equal by their own
     * equals methods. An object of any other class is never equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TrackStopAnnotation)) {
            return false;
        } else {
            TrackStopAnnotation that = (TrackStopAnnotation)other;
            if (!Intrinsics.areEqual(this.stop, that.stop)) {
                return false;
            } else if (!Intrinsics.areEqual(this.schedule, that.schedule)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.track, that.track);
            }
        }
    }

    @Override
    public int hashCode() {
        // Computes (stop * 31 + schedule) * 31 + track from the fields' own hashes. It uses the
        // same fields as equals, so equal annotations hash alike.
        return (this.stop.hashCode() * 31 + this.schedule.hashCode()) * 31 + this.track.hashCode();
    }

    @Override
    public String toString() {
        return "TrackStopAnnotation(stop=" + this.stop + ", schedule=" + this.schedule + ", track=" + this.track + ")";
    }
}
