/*
 * Adapter registered by ActiveTripStore.addStepsListener: when notified, it reads the store's
 * current steps, possibly null, and passes them to the wrapped callback.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.ActiveTripSteps;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StepsListener implements ActiveTripStepsListener {
    final Function1<ActiveTripSteps, Unit> callback;
    final ActiveTripStore store;

    StepsListener(Function1<? super ActiveTripSteps, Unit> callback, ActiveTripStore store) {
        this.callback = (Function1<ActiveTripSteps, Unit>) callback;
        this.store = store;
    }

    @Override
    public void perform() {
        this.callback.invoke( this.store.getSteps() );
    }
}
