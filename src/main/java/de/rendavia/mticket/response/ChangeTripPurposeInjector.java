/*
 * Sets the fragment's payments store by assigning its field directly from outside the fragment.
 */
package de.rendavia.mticket.response;

import com.vallato.payments.generic.ChangeTripPurposeHeadlessFragment;

public final class ChangeTripPurposeInjector {
    public static void injectPurposeSelector(ChangeTripPurposeHeadlessFragment fragment, PaymentsStore paymentsStore) {
        fragment.paymentsStore = paymentsStore;
    }
}
