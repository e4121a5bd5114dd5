package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.home.history.activation.HistoryActivationFragment;

/**
 * Injection subcomponent for HistoryActivationFragment.
 */
public interface HistoryActivationComponent extends AndroidInjector<HistoryActivationFragment> {

    interface Builder extends AndroidInjector.Factory<HistoryActivationFragment> {
        HistoryActivationComponent createSubcomponent(HistoryActivationFragment instance);

        /** The injector factory is asked for a subcomponent under this name. */
        @Override
        default HistoryActivationComponent create(HistoryActivationFragment instance) {
            return createSubcomponent(instance);
        }
    }
}
