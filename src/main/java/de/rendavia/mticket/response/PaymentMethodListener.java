/*
 * Callback for payment method choices, split into selection events and change events.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.PaymentMethod;

public interface PaymentMethodListener {

    void onPaymentMethodSelected(PaymentMethod paymentMethod);

    void onPaymentMethodChanged(PaymentMethod paymentMethod);
}
