package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.payments.generic.PaymentMethodListFragment;

/**
 * Injection subcomponent for PaymentMethodListFragment.
 */
public interface PaymentMethodListComponent extends AndroidInjector<PaymentMethodListFragment> {

    interface Builder extends AndroidInjector.Factory<PaymentMethodListFragment> {
        PaymentMethodListComponent createSubcomponent(PaymentMethodListFragment instance);

        /** The injector factory is asked for a subcomponent under this name. */
        @Override
        default PaymentMethodListComponent create(PaymentMethodListFragment instance) {
            return createSubcomponent(instance);
        }
    }
}
