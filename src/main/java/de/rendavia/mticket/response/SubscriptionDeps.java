package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.payments.generic.PaymentMethodDetailsFragment;

/**
 * Fixes AndroidInjector's type to PaymentMethodDetailsFragment, and the builder does the same for
 * Factory.
 */
public interface SubscriptionDeps extends AndroidInjector<PaymentMethodDetailsFragment> {

    interface SubscriptionDepsBuilder extends AndroidInjector.Factory<PaymentMethodDetailsFragment> {
    }
}
