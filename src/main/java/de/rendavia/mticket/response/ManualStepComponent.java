package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.onboarding.manuals.ManualStepFragment;

/**
 * Injection subcomponent for ManualStepFragment.
 */
public interface ManualStepComponent extends AndroidInjector<ManualStepFragment> {

    interface Builder extends AndroidInjector.Factory<ManualStepFragment> {
        ManualStepComponent createSubcomponent(ManualStepFragment instance);

        /** The injector factory is asked for a subcomponent under this name. */
        @Override
        default ManualStepComponent create(ManualStepFragment instance) {
            return createSubcomponent(instance);
        }
    }
}
