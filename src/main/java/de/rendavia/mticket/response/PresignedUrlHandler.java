package de.rendavia.mticket.response;

import com.vallato.core.model.PresignedInvoiceUrlResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for a successful presigned-URL fetch. It turns the response URL into a Downloaded event
 * on the machine.
 */
final class PresignedUrlHandler extends Lambda implements Function1 {
    final StateMachine<InvoiceState, InvoiceEvent> machine;

    public final void onUrlReceived(PresignedInvoiceUrlResponse presignedInvoiceUrlResponse) {
        this.machine.send(new InvoiceEvent.Downloaded(presignedInvoiceUrlResponse.getUrl()));
    }

    @Override
    public Object invoke(Object o) {
        onUrlReceived((PresignedInvoiceUrlResponse) o);
        return Unit.INSTANCE;
    }

    PresignedUrlHandler(StateMachine<InvoiceState, InvoiceEvent> machine) {
        super(1);
        this.machine = machine;
    }
}
