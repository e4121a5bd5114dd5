package de.rendavia.mticket.response;

import com.vallato.networking.Status;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for a failed invoice URL fetch. A NotFound status becomes NotFound. Every other status
 * collapses into Failed.
 */
final class InvoiceStatusErrorHandler extends Lambda implements Function1 {
    final StateMachine<InvoiceState, InvoiceEvent> machine;

    public final void onStatusError(Status status) {
        Intrinsics.checkNotNullParameter(status, "it");
        this.machine.send(status instanceof Status.NotFound ? InvoiceEvent.NotFound.INSTANCE : InvoiceEvent.Failed.INSTANCE);
    }

    @Override
    public Object invoke(Object o) {
        onStatusError((Status) o);
        return Unit.INSTANCE;
    }

    InvoiceStatusErrorHandler(StateMachine<InvoiceState, InvoiceEvent> machine) {
        super(1);
        this.machine = machine;
    }
}
