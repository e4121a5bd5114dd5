package de.rendavia.mticket.response;

import com.vallato.feedback.fragments.FeedbackHeadlessFragment;

/**
 * Injector contract for FeedbackHeadlessFragment.
 */
public interface FeedbackHeadlessFragmentInjector extends Fragment2<FeedbackHeadlessFragment> {

    interface Factory extends Fragment2.Factory<FeedbackHeadlessFragment> {
    }
}
