package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.feedback.fragments.FeedbackHeadlessFragment;

/**
 * Injection subcomponent for FeedbackHeadlessFragment.
 */
public interface FeedbackHeadlessFragmentComponent extends AndroidInjector<FeedbackHeadlessFragment> {

    interface Factory extends AndroidInjector.Factory<FeedbackHeadlessFragment> {
        FeedbackHeadlessFragmentComponent createSubcomponent(FeedbackHeadlessFragment instance);

        /** The injector factory is asked for a subcomponent under this name. */
        @Override
        default FeedbackHeadlessFragmentComponent create(FeedbackHeadlessFragment instance) {
            return createSubcomponent(instance);
        }
    }
}
