package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.payments.generic.ChangeTripPurposeHeadlessFragment;

/**
 * Injection subcomponent for ChangeTripPurposeHeadlessFragment.
 */
public interface ChangeTripPurposeComponent extends AndroidInjector<ChangeTripPurposeHeadlessFragment> {

    interface Builder extends AndroidInjector.Factory<ChangeTripPurposeHeadlessFragment> {
        ChangeTripPurposeComponent createSubcomponent(ChangeTripPurposeHeadlessFragment instance);

        /** The injector factory is asked for a subcomponent under this name. */
        @Override
        default ChangeTripPurposeComponent create(ChangeTripPurposeHeadlessFragment instance) {
            return createSubcomponent(instance);
        }
    }
}
