/*
 * Maps a payment method type to a localized label. Credit card and any unlisted type get the
 * new-payment-method string, prepay gets the add-voucher title, and mobility budget gets the
 * add-mobility-budget title.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.PaymentMethodType;
import com.vallato.payments.generic.R;

public final class PaymentMethodLabels {
    public static final String getLabel(PaymentMethodType paymentMethodType, Context context) {
        return labelFor(paymentMethodType, context);
    }

    private static final String labelFor(PaymentMethodType paymentMethodType, Context context) {
        String string;
        // Switching on a null enum throws a NullPointerException before any case is chosen.
        switch (paymentMethodType) {
            case CREDIT_CARD:
                string = context.getString(R.string.PAYMENT_METHOD_NEW);
                Intrinsics.checkNotNullValue(string, "context.getString(R.string.PAYMENT_METHOD_NEW)");
                break;
            case PREPAY:
                string = context.getString(R.string.PAYMENTS_ADD_VOUCHER_TITLE);
                Intrinsics.checkNotNullValue(string, "context.getString(R.stri…YMENTS_ADD_VOUCHER_TITLE)");
                break;
            case MOBILITY_BUDGET:
                string = context.getString(R.string.PAYMENTS_ADD_MOBILITY_BUDGET_TITLE);
                Intrinsics.checkNotNullValue(string, "context.getString(R.stri…DD_MOBILITY_BUDGET_TITLE)");
                break;
            // The fallback uses the same string as CREDIT_CARD, so any enum constant without its
            // own case gets that label.
            default:
                string = context.getString(R.string.PAYMENT_METHOD_NEW);
                Intrinsics.checkNotNullValue(string, "context.getString(R.string.PAYMENT_METHOD_NEW)");
                break;
        }
        return string;
    }
}
