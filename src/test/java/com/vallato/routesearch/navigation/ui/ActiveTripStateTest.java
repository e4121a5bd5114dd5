/*
 * Checks the active trip state's reducer on a three-step trip, where each reduce returns a new
 * state whose effect the test reads. An update of the live step moves the pager when the last page
 * selection carried false; after a selection carrying true, an update leaves the effect as it was.
 * Closing opens the exit confirmation unless the live step is the last one, which holds the
 * finished data.
 */
package com.vallato.routesearch.navigation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.vallato.core.model.ActiveTripStep;
import com.vallato.core.model.ActiveTripStepFinished;
import com.vallato.core.model.ActiveTripSteps;
import com.vallato.core.model.Duration;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.Location;

import de.rendavia.mticket.response.ActiveTripEvent;

import java.util.Arrays;

import org.junit.Test;

/** The active trip's pager follows the live step while the user is on it; closing asks unless the trip is done. */
public class ActiveTripStateTest {

    /**
     * Builds trip "trip-1" with walk, ride and end steps, where only the end step has an
     * ActiveTripStepFinished; activeStepIndex is the live step's index and may be null.
     */
    private static ActiveTripSteps steps(Integer activeStepIndex) {
        return new ActiveTripSteps("trip-1",
                Arrays.asList(new ActiveTripStep("walk", null, null, null, null),
                        new ActiveTripStep("ride", null, null, null, null),
                        new ActiveTripStep("end", null, null, null, new ActiveTripStepFinished(
                                new Location(new LatLng(48.1, 11.5), null, null), new Location(new LatLng(48.2, 11.6), null, null),
                                "10:00", "10:30", null))),
                "10:00", "10:30", new Duration(1800, "30 min"), activeStepIndex);
    }

    @Test
    public void thePagerMovesWithTheLiveStepOnlyWhileTheUserIsOnIt() {
        // Live step 0, page 0 selected with false, then an update to live step 1, so the effect is
        // ChangePage to page 1 with true.
        ActiveTripState state = new ActiveTripState(steps(0), null, null, null, null)
                .reduce(new ActiveTripEvent.PageSelected(0, false))
                .reduce(new ActiveTripEvent.ActiveTripUpdated(steps(1)));
        assertEquals(new Effect.ChangePage(1, true), state.getEffect());

        ActiveTripState swipedBack = state.reduce(new ActiveTripEvent.PageSelected(0, true));
        // After page 0 is selected with true, the effect is kept, and the update to live step 2
        // returns the very same instance, so no new page change is asked for.
        Effect tracked = swipedBack.getEffect();
        assertSame(tracked, swipedBack.reduce(new ActiveTripEvent.ActiveTripUpdated(steps(2))).getEffect());
    }

    @Test
    public void closeFinishesOnlyWhenTheLiveStepIsTheFinishedOne() {
        // Live step 1 (the ride) asks for confirmation, and so does a null index.
        assertSame(Effect.OpenExitConfirmationModal.INSTANCE,
                new ActiveTripState(steps(1), null, null, null, null).reduce(ActiveTripEvent.Close.INSTANCE).getEffect());
        assertSame(Effect.OpenExitConfirmationModal.INSTANCE,
                new ActiveTripState(steps(null), null, null, null, null).reduce(ActiveTripEvent.Close.INSTANCE).getEffect());
        // Only index 2, the end step with finished data, gives FinishTrip.
        assertSame(Effect.FinishTrip.INSTANCE,
                new ActiveTripState(steps(2), null, null, null, null).reduce(ActiveTripEvent.Close.INSTANCE).getEffect());
    }
}
