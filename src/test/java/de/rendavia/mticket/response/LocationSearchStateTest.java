/*
 * Builds a location search state whose only content is a list of recent places, then reduces a
 * RecentLocationTapped event on it. A place that has a coordinate is handed out at once as a
 * ShowOutput effect and moved to the front of the recents. A place without a coordinate yields a
 * SelectPlace effect with its id and leaves the recents in their order.
 */
package de.rendavia.mticket.response;

import static org.junit.Assert.assertEquals;

import com.vallato.core.model.AutoCompleteLocation;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.LocationType;

import java.util.Arrays;

import org.junit.Test;

/** Tapping a recent place in the location search either picks it or asks for its coordinate. */
public class LocationSearchStateTest {

    private static AutoCompleteLocation place(String id, LatLng coordinate) {
        return new AutoCompleteLocation(id, LocationType.ADDRESS, "Place " + id, null, "Street " + id, null, null, coordinate, null);
    }

    /**
     * Copies a default UiData, replacing only the recents and setting the four trailing flags to
     * false. The state's other two fields start as null.
     */
    private static RsLocationSearchState withRecents(AutoCompleteLocation... recents) {
        RsLocationSearchState.UiData empty = new RsLocationSearchState.UiData();
        return new RsLocationSearchState(empty.copy(empty.getHome(), empty.getWork(), empty.getFavoriteLocations(), Arrays.asList(recents),
                empty.getSuggestedLocations(), empty.getAutoCompleteLocations(), false, false, false, false), null, null);
    }

    @Test
    public void aRecentPlaceWithCoordinateIsOutputAndMovedToTheFront() {
        AutoCompleteLocation a = place("a", new LatLng(48.1, 11.5));
        AutoCompleteLocation b = place("b", new LatLng(48.2, 11.6));
        // b is tapped because it is the second entry, so a move to the front is visible.
        RsLocationSearchState state = withRecents(a, b).reduce(new LocationSearchEvent.RecentLocationTapped(b));

        assertEquals(Arrays.asList(b, a), state.getUiData().getRecentLocations());
        RsLocationSearchState.Effect.ShowOutput output = (RsLocationSearchState.Effect.ShowOutput) state.getEffect();
        // The output's location carries the tapped place's coordinate and the name "Place b" built
        // by place().
        assertEquals(new LatLng(48.2, 11.6), output.getOutput().getLocation().getCoordinate());
        assertEquals("Place b", output.getOutput().getLocation().getName());
    }

    @Test
    public void aRecentPlaceWithoutCoordinateIsLookedUpByIdAndRecentsStay() {
        AutoCompleteLocation a = place("a", new LatLng(48.1, 11.5));
        AutoCompleteLocation b = place("b", null);
        RsLocationSearchState state = withRecents(a, b).reduce(new LocationSearchEvent.RecentLocationTapped(b));

        assertEquals(Arrays.asList(a, b), state.getUiData().getRecentLocations());
        // Comparing the effect for equality checks that id "b" is the one to be looked up.
        assertEquals(new RsLocationSearchState.Effect.SelectPlace("b"), state.getEffect());
    }
}
