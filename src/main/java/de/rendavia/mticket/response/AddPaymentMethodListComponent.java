package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.payments.generic.AddPaymentMethodListFragment;

/**
 * Injection subcomponent for AddPaymentMethodListFragment.
 */
public interface AddPaymentMethodListComponent extends AndroidInjector<AddPaymentMethodListFragment> {

    interface Builder extends AndroidInjector.Factory<AddPaymentMethodListFragment> {
        AddPaymentMethodListComponent createSubcomponent(AddPaymentMethodListFragment instance);

        /** The injector factory is asked for a subcomponent under this name. */
        @Override
        default AddPaymentMethodListComponent create(AddPaymentMethodListFragment instance) {
            return createSubcomponent(instance);
        }
    }
}
