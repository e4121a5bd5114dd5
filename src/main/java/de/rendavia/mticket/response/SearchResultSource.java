package de.rendavia.mticket.response;

import com.vallato.core.model.Schedule;
import com.vallato.core.model.Stop;
import com.vallato.core.model.TrackWithDepartures;

/**
 * Read-only source of a departure state together with its stop, schedule and track.
 */
public interface SearchResultSource {
    DepartureModel getDepartureState();

    Stop getStop();

    Schedule getSchedule();

    TrackWithDepartures getTrack();
}
