/*
 * Drives VehicleNumberInputState through reduce, which the tests call on one shared start state to
 * get a new state per event. Each test then checks the effect and the UI flags of the resulting
 * state.
 */
package de.rendavia.mticket.response;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.vallato.networking.Status;

import de.rendavia.mticket.response.VehicleNumberInputState.VehicleNumberInputEffect;
import de.rendavia.mticket.response.VehicleNumberInputState.VehicleNumberInputEvent;

import java.util.Collections;

import org.junit.Test;

/** Unlocking a shared vehicle by its number: what the screen does for each input and answer. */
public class VehicleNumberInputStateTest {

    /**
     * start knows no providers and has none selected, and both tests rely on that.
     */
    private final VehicleNumberInputState start =
            new VehicleNumberInputState(Collections.emptyList(), null, false, false, null);

    @Test
    public void rejectsBlankNumbersAndNumbersWithoutProvider() {
        // Both inputs lack a provider, so getting the invalid-number effect for the blank one
        // shows that the blank check runs first. Two spaces count as blank.
        assertSame(VehicleNumberInputEffect.ShowInvalidNumberError.INSTANCE,
                start.reduce(new VehicleNumberInputEvent.EnterTapped("  ")).getEffect());
        assertSame(VehicleNumberInputEffect.ShowProviderNotSelected.INSTANCE,
                start.reduce(new VehicleNumberInputEvent.EnterTapped("4711")).getEffect());
    }

    @Test
    public void asksForProvidersWhenNoneAreKnownAndReportsUnknownVehicles() {
        VehicleNumberInputState loading = start.reduce(VehicleNumberInputEvent.ProvidersRequested.INSTANCE);
        assertSame(VehicleNumberInputEffect.ShowNoProviders.INSTANCE, loading.getEffect());
        // While providers load, the button shows progress and input is disabled.
        assertTrue(loading.toUi().isButtonInProgress());
        assertFalse(loading.toUi().isInputEnabled());

        VehicleNumberInputState notFound = start.reduce(new VehicleNumberInputEvent.VehicleResultReturned(
                new Result.Failure<>(new Status.NotFound(404, null))));
        assertSame(VehicleNumberInputEffect.ShowVehicleNotFound.INSTANCE, notFound.getEffect());
        // After a 404 the input is enabled again, so another number can be typed.
        assertTrue(notFound.toUi().isInputEnabled());
    }
}
