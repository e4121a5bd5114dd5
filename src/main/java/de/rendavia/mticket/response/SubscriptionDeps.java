package de.rendavia.mticket.response;

import com.vallato.payments.generic.PaymentMethodDetailsFragment;

/**
 * Fixes Fragment2's type to PaymentMethodDetailsFragment, and the builder does the same for
 * Factory.
 */
public interface SubscriptionDeps extends Fragment2<PaymentMethodDetailsFragment> {

    interface SubscriptionDepsBuilder extends Fragment2.Factory<PaymentMethodDetailsFragment> {
    }
}
