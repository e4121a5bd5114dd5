/*
 * Drives a StateMachine through identity events, checking the reduced state and an observer of a
 * mapped value. The observer starts only when the mapped value becomes non-null, and its
 * disposable records the stop when observation ends.
 */
package com.vallato.core.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vallato.core.util.DisposableKt;

import de.rendavia.mticket.response.IdentityEvent;
import de.rendavia.mticket.response.IdentityState;

import java.util.ArrayList;

import kotlin.Unit;
import java.util.List;

import org.junit.Test;

/** A screen's state machine: events reduce into states, observers hear each mapped change once. */
public class StateMachineTest {

    @Test
    public void dispatchReducesAndObserversSeeOnlyChangesOfTheirMappedValue() {
        StateMachine<IdentityState, IdentityEvent> machine = new StateMachine<>(new IdentityState(null, false));
        List<String> log = new ArrayList<>();
        // Maps each state to "ready" or null. A null value starts nothing, so the log stays empty
        // until the state is ready, and each start returns the disposable that logs its stop.
        de.rendavia.mticket.response.Disposable observing = StateMachineKt.observeMapped(machine,
                state -> state.isReady() ? "ready" : null,
                value -> {
                    log.add("start " + value);
                    return DisposableKt.onceDisposable(() -> {
                        log.add("stop " + value);
                        return Unit.INSTANCE;
                    });
                });

        machine.dispatch(IdentityEvent.UserChange.INSTANCE);
        // Kept so the second UserChange can be shown to create a different request identity.
        String request = machine.getState().getRequestIdentity();
        assertFalse(machine.getState().isReady());
        assertTrue(log.isEmpty());

        machine.dispatch(IdentityEvent.SyncSuccess.INSTANCE);
        assertTrue(machine.getState().isReady());
        assertNull(machine.getState().getRequestIdentity());
        // After this event the log still holds only the one start, with no stop and no repeated
        // start.
        machine.dispatch(IdentityEvent.TimerExpired.INSTANCE);
        assertEquals(List.of("start ready"), log);

        machine.dispatch(IdentityEvent.UserChange.INSTANCE);
        assertFalse(request.equals(machine.getState().getRequestIdentity()));
        // The final log holds exactly one stop, whichever of the second UserChange or dispose
        // ended the observation.
        observing.dispose();
        assertEquals(List.of("start ready", "stop ready"), log);
    }
}
