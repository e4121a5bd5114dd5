/*
 * Lets dagger.android build the injector for FeedbackCommentFragment; Factory is the
 * AndroidInjector.Factory that creates that injector for each fragment instance.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.routesearch.feedback.FeedbackCommentFragment;

/**
 * Injection subcomponent for FeedbackCommentFragment.
 */
public interface FeedbackCommentFragmentSubcomponent extends AndroidInjector<FeedbackCommentFragment> {

    interface Factory extends AndroidInjector.Factory<FeedbackCommentFragment> { }
}
