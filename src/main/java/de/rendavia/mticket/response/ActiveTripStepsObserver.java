/*
 * Step listener registered by ActiveTripSnackbarProvider.setListener: each time the store reports
 * new steps it dismisses the captured adapter and ignores the steps value itself.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.ActiveTripSteps;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActiveTripStepsObserver extends Lambda implements Function1 {
    final Dismissible adapter;

    ActiveTripStepsObserver(Dismissible dismissible) {
        super(1);
        this.adapter = dismissible;
    }

    @Override
    public Object invoke(Object obj) {
        onStepsChanged((ActiveTripSteps) obj);
        return Unit.INSTANCE;
    }

    public final void onStepsChanged(ActiveTripSteps activeTripSteps) {
        this.adapter.dismiss();
    }
}
