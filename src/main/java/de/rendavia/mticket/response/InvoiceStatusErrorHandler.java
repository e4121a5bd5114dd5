package de.rendavia.mticket.response;

import com.vallato.core.state.StateMachine;
import com.vallato.networking.Status;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for a failed invoice URL fetch. A NotFound status becomes Dismissed (no invoice yet).
 * Every other status collapses into Pending (the link failed).
 */
final class InvoiceStatusErrorHandler extends Lambda implements Function1 {
    final StateMachine<TripInvoiceState, InvoiceEvent> machine;

    public final void onStatusError(Status status) {
        Intrinsics.checkNotNullParameter(status, "it");
        this.machine.dispatch(status instanceof Status.NotFound ? InvoiceEvent.Dismissed.INSTANCE : InvoiceEvent.Pending.INSTANCE);
    }

    @Override
    public Object invoke(Object o) {
        onStatusError((Status) o);
        return Unit.INSTANCE;
    }

    InvoiceStatusErrorHandler(StateMachine<TripInvoiceState, InvoiceEvent> machine) {
        super(1);
        this.machine = machine;
    }
}
