package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.feedback.fragments.HappinessFeedbackHeadlessFragment;

/**
 * Injection subcomponent for HappinessFeedbackHeadlessFragment.
 */
public interface HappinessFeedbackComponent extends AndroidInjector<HappinessFeedbackHeadlessFragment> {

    interface Builder extends AndroidInjector.Factory<HappinessFeedbackHeadlessFragment> {
        HappinessFeedbackComponent createSubcomponent(HappinessFeedbackHeadlessFragment instance);

        /** The injector factory is asked for a subcomponent under this name. */
        @Override
        default HappinessFeedbackComponent create(HappinessFeedbackHeadlessFragment instance) {
            return createSubcomponent(instance);
        }
    }
}
