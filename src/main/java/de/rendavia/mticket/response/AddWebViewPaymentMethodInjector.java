/*
 * Static setters that write a PaymentsService and a NetworkMonitor straight into fields of an
 * AddWebViewPaymentMethodFragment, one field per call.
 */
package de.rendavia.mticket.response;

import com.vallato.payments.web.AddWebViewPaymentMethodFragment;

public final class AddWebViewPaymentMethodInjector {
    public static void injectRepository(AddWebViewPaymentMethodFragment e, PaymentsService service) {
        e.service = service;
    }

    public static void injectPresenter(AddWebViewPaymentMethodFragment e, NetworkMonitor networkStateReceiver) {
        e.networkStateReceiver = networkStateReceiver;
    }
}
