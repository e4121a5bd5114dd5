/*
 * Builds a stop's departures state for a location and a set of line filter chips. It feeds the
 * state a parsed server answer with two lines and reads which lines the loaded UI shows. Tapping a
 * chip narrows the list to that line, and tapping the second chip then shows both lines again. A
 * preselected chip for a line the stop lacks gives the empty error. A failed result shows the
 * network error unless its status is Canceled, which leaves the state untouched.
 */
package de.rendavia.mticket.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.ScheduleWithDepartures;
import com.vallato.core.model.StopDeparturesResponse;
import com.vallato.networking.Status;
import com.vallato.pt.stopdepartures.StopDeparturesState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** A stop's departures are shown for the lines switched on in the filter chips. */
public class StopDeparturesFilterTest {

    /**
     * Template for one schedule: the first %s takes the line id and the second its name. Both
     * lines are buses with the same colour.
     */
    private static final String SCHEDULE = "{\"id\":\"%s\",\"name\":\"%s\",\"color\":\"#0A5FA8\",\"transportId\":\"bus\","
            + "\"transport\":{\"id\":\"bus\",\"name\":\"Bus\",\"namePlural\":\"Buses\",\"icon\":\"bus\",\"color\":\"#0A5FA8\"}}";

    private static StopDeparturesResponse response() throws Exception {
        // A server answer for stop "Main St" with two schedules, l1 and l2, and no track
        // departures.
        String json = "{\"realtimeResponseId\":\"r1\",\"stopDepartures\":{\"now\":\"2026-12-14T10:00:00Z\","
                + "\"stop\":{\"id\":\"s\",\"name\":\"Main St\",\"regionId\":\"sample\",\"location\":{\"lat\":50.1,\"lng\":8.6},"
                + "\"type\":\"REGULAR\",\"children\":[],\"exits\":[],\"transports\":[],\"transportIds\":[]},\"scheduleDepartures\":["
                + "{\"schedule\":" + String.format(SCHEDULE, "l1", "1") + ",\"trackDepartures\":[]},"
                + "{\"schedule\":" + String.format(SCHEDULE, "l2", "2") + ",\"trackDepartures\":[]}]}}";
        // Parsed with the app's adapter factory, the same one the other parsing tests use.
        return new Moshi.Builder().add(new JsonTypeAdapterFactory()).build().adapter(StopDeparturesResponse.class).fromJson(json);
    }

    private static PtStopFilterItem chip(String id) {
        // Chips differ only in the line id, which serves as both their id and their label.
        return new PtStopFilterItem("#0A5FA8", null, id, true, id);
    }

    /**
     * Casts to the loaded UI, so an error or loading UI fails the test. It then lists the schedule
     * ids in order.
     */
    private static List<String> shownLines(NearbyStopDeparturesState state) {
        List<String> lines = new ArrayList<>();
        for (ScheduleWithDepartures departures : ((DeparturesUi.Loaded) state.getDeparturesUi()).getStopDepartures().getScheduleDepartures()) {
            lines.add(departures.getSchedule().getId());
        }
        return lines;
    }

    @Test
    public void tappingAChipNarrowsTheDeparturesToItsLineAndBack() throws Exception {
        // No chip is preselected and both chips are offered.
        NearbyStopDeparturesState state = NearbyStopDeparturesState.Factory.invoke(null, new LatLng(50.1, 8.6),
                Arrays.asList(chip("l1"), chip("l2")), false);
        state = state.reduce(new NearbyEvent.DeparturesUpdated(new Result.Success<>(response())));
        assertEquals(Arrays.asList("l1", "l2"), shownLines(state));

        state = state.reduce(new NearbyEvent.FilterItemTapped(chip("l1")));
        assertEquals(Arrays.asList("l1"), shownLines(state));

        // The second chip is taken from the state rather than built anew, so it carries whatever
        // the state changed on it after the first tap.
        state = state.reduce(new NearbyEvent.FilterItemTapped(state.getPtStopFilterItems().get(1)));
        assertEquals(Arrays.asList("l1", "l2"), shownLines(state));
    }

    @Test
    public void failuresShowAnErrorUnlessCanceledAndNoMatchingLineShowsEmpty() throws Exception {
        // l9 is preselected, but the answer holds only l1 and l2, so nothing matches.
        NearbyStopDeparturesState preselected = NearbyStopDeparturesState.Factory.invoke(chip("l9"), new LatLng(50.1, 8.6),
                Arrays.asList(chip("l1"), chip("l9")), false);
        NearbyStopDeparturesState empty = preselected.reduce(new NearbyEvent.DeparturesUpdated(new Result.Success<>(response())));
        assertEquals(new DeparturesUi.Error(StopDeparturesState.Empty), empty.getDeparturesUi());

        // A canceled request gives back the very same state object.
        assertSame(empty, empty.reduce(new NearbyEvent.DeparturesUpdated(new Result.Failure<>(new Status.Canceled()))));
        // NoInternet counts as a network error and replaces the empty error.
        assertEquals(new DeparturesUi.Error(StopDeparturesState.Network),
                empty.reduce(new NearbyEvent.DeparturesUpdated(new Result.Failure<>(new Status.NoInternet(null)))).getDeparturesUi());
    }
}
