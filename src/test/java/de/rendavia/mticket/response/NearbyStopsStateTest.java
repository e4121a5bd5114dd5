/*
 * Walks a NearbyStopsState through its reducer. Built with both flags false, it shows the
 * no-location error. Initialized switches it to loading and asks for stops. From there, an empty
 * answer shows the empty error and a network failure shows the network error. Two classes share
 * the name NearbyStopsState, so the error kinds are written with their full package.
 */
package de.rendavia.mticket.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.vallato.core.model.NearbyStopsResponse;

import java.util.Collections;

import org.junit.Test;

/** The nearby stops list: no location, loading once located, then an empty or failed answer. */
public class NearbyStopsStateTest {

    /**
     * Casts to the error UI and returns its kind. Any other UI throws ClassCastException, which
     * fails the test.
     */
    private static com.vallato.pt.nearbystops.NearbyStopsState error(NearbyStopsState state) {
        return ((NearbyStopsUi.ErrorUi) state.getUi()).getType();
    }

    @Test
    public void withoutLocationTheListAsksForItThenLoadsAndShowsEmptyOrNetworkErrors() {
        NearbyStopsState state = new NearbyStopsState(false, false);
        assertSame(com.vallato.pt.nearbystops.NearbyStopsState.NoLocation, error(state));

        state = state.reduce(NearbyStopsEvent.Initialized.INSTANCE);
        assertSame(NearbyStopsUi.LoadingUi.INSTANCE, state.getUi());
        assertTrue(state.getLoadStops());

        NearbyStopsState empty = state.reduce(new NearbyStopsEvent.StopsLoaded(new NearbyStopsResponse("r1", Collections.emptyList())));
        assertSame(com.vallato.pt.nearbystops.NearbyStopsState.Empty, error(empty));

        NearbyStopsState failed = state.reduce(NearbyStopsEvent.NetworkFailed.INSTANCE);
        assertSame(com.vallato.pt.nearbystops.NearbyStopsState.Network, error(failed));
        // The failure leaves the load flag as it was.
        assertEquals(state.getLoadStops(), failed.getLoadStops());
    }
}
