package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.payments.generic.ChangeDefaultPaymentHeadlessFragment;

/**
 * Injection subcomponent for ChangeDefaultPaymentHeadlessFragment.
 */
public interface ChangeDefaultPaymentComponent extends AndroidInjector<ChangeDefaultPaymentHeadlessFragment> {

    interface Builder extends AndroidInjector.Factory<ChangeDefaultPaymentHeadlessFragment> {
        ChangeDefaultPaymentComponent createSubcomponent(ChangeDefaultPaymentHeadlessFragment instance);

        /** The injector factory is asked for a subcomponent under this name. */
        @Override
        default ChangeDefaultPaymentComponent create(ChangeDefaultPaymentHeadlessFragment instance) {
            return createSubcomponent(instance);
        }
    }
}
