/*
 * Static setters that write a payments service and a user session straight into a
 * ChangeDefaultPaymentHeadlessFragment's fields.
 */
package de.rendavia.mticket.response;

import com.vallato.payments.generic.ChangeDefaultPaymentHeadlessFragment;

public final class ChangeDefaultPaymentInjector {

    public static void setDefaultPaymentHelper(ChangeDefaultPaymentHeadlessFragment fragment, PaymentsService service) {
        // Overwrites whatever service the fragment held before.
        fragment.service = service;
    }

    public static void setDefaultPaymentNavigator(ChangeDefaultPaymentHeadlessFragment fragment, UserSession userStore) {
        fragment.userStore = userStore;
    }
}
