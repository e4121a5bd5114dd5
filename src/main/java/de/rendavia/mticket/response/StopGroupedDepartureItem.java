/*
 * Immutable SearchResultSource carrying a departure model together with its stop, schedule and
 * track with departures. Equality, hashing and toString go through the four getters, so two items
 * match only when all four parts do.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Schedule;
import com.vallato.core.model.Stop;
import com.vallato.core.model.TrackWithDepartures;

public final class StopGroupedDepartureItem implements SearchResultSource {

    private final DepartureModel model;

    private final Schedule schedule;

    private final Stop stop;

    private final TrackWithDepartures trackDepartures;

    /**
     * Arguments come in the order model, stop, schedule, track, unlike the field declarations, so
     * callers must pass stop before schedule.
     */
    public StopGroupedDepartureItem(DepartureModel model, Stop stop, Schedule schedule, TrackWithDepartures trackDepartures) {
        Intrinsics.f(model, "model");
        Intrinsics.f(stop, "stop");
        Intrinsics.f(schedule, "schedule");
        Intrinsics.f(trackDepartures, "trackDepartures");
        this.model = model;
        this.stop = stop;
        this.schedule = schedule;
        this.trackDepartures = trackDepartures;
    }

    @Override
    public DepartureModel getDepartureState() {
        return this.model;
    }

    @Override
    public Schedule getSchedule() {
        return this.schedule;
    }

    @Override
    public Stop getStop() {
        return this.stop;
    }

    @Override
    public TrackWithDepartures getTrack() {
        return this.trackDepartures;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StopGroupedDepartureItem)) {
            return false;
        }
        StopGroupedDepartureItem it = (StopGroupedDepartureItem) other;
        // Each part is compared in the same order hashCode uses, keeping the two consistent.
        return Intrinsics.b(getDepartureState(), it.getDepartureState()) && Intrinsics.b(getStop(), it.getStop()) && Intrinsics.b(getSchedule(), it.getSchedule()) && Intrinsics.b(getTrack(), it.getTrack());
    }

    @Override
    public int hashCode() {
        int result = getDepartureState().hashCode();
        // Hash follows the order model, stop, schedule, track with multiplier 31; e.g. part hashes
        // 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return (((((result * 31) + getStop().hashCode()) * 31) + getSchedule().hashCode()) * 31) + getTrack().hashCode();
    }

    @Override
    public String toString() {
        return "StopGroupedDepartureMediumItem(model=" + getDepartureState() + ", stop=" + getStop() + ", schedule=" + getSchedule() + ", trackDepartures=" + getTrack() + ")";
    }
}
