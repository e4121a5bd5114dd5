package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.payments.generic.PaymentMethodDetailsFragment;

/**
 * Injection subcomponent for PaymentMethodDetailsFragment.
 */
public interface PaymentMethodDetailsComponent extends AndroidInjector<PaymentMethodDetailsFragment> {

    interface Builder extends AndroidInjector.Factory<PaymentMethodDetailsFragment> {
        PaymentMethodDetailsComponent createSubcomponent(PaymentMethodDetailsFragment instance);

        /** The injector factory is asked for a subcomponent under this name. */
        @Override
        default PaymentMethodDetailsComponent create(PaymentMethodDetailsFragment instance) {
            return createSubcomponent(instance);
        }
    }
}
