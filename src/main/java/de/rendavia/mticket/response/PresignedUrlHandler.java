package de.rendavia.mticket.response;

import com.vallato.core.model.PresignedInvoiceUrlResponse;
import com.vallato.core.state.StateMachine;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for a successful presigned-URL fetch. It turns the response URL into an InvoiceFetched event
 * on the machine.
 */
final class PresignedUrlHandler extends Lambda implements Function1 {
    final StateMachine<TripInvoiceState, InvoiceEvent> machine;

    public final void onUrlReceived(PresignedInvoiceUrlResponse presignedInvoiceUrlResponse) {
        this.machine.dispatch(new InvoiceEvent.InvoiceFetched(presignedInvoiceUrlResponse.getUrl()));
    }

    @Override
    public Object invoke(Object o) {
        onUrlReceived((PresignedInvoiceUrlResponse) o);
        return Unit.INSTANCE;
    }

    PresignedUrlHandler(StateMachine<TripInvoiceState, InvoiceEvent> machine) {
        super(1);
        this.machine = machine;
    }
}
