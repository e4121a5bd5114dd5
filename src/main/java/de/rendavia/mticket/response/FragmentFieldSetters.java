/*
 * Static setters that put a PaymentsService and a UserSession straight into fields of a
 * PaymentMethodDetailsFragment from outside the fragment.
 */
package de.rendavia.mticket.response;

import com.vallato.payments.generic.PaymentMethodDetailsFragment;

public final class FragmentFieldSetters {
    public static void setDetailsCallback(PaymentMethodDetailsFragment field, PaymentsService detailsCallback) {
        field.service = detailsCallback;
    }

    public static void setDetailsState(PaymentMethodDetailsFragment field, UserSession detailsState) {
        field.userStore = detailsState;
    }
}
