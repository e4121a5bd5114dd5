package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.navigator.multistack.StackFragment;

/**
 * Injection subcomponent for StackFragment.
 */
public interface StackComponent extends AndroidInjector<StackFragment> {

    interface Builder extends AndroidInjector.Factory<StackFragment> {
        StackComponent createSubcomponent(StackFragment instance);

        /** The injector factory is asked for a subcomponent under this name. */
        @Override
        default StackComponent create(StackFragment instance) {
            return createSubcomponent(instance);
        }
    }
}
