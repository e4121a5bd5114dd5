/*
 * Dagger Android injector for the post-ride feedback headless fragment, with a nested factory type
 * that creates it.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.feedback.fragments.PostRideFeedbackHeadlessFragment;

public interface PostRideFeedbackRouter extends AndroidInjector<PostRideFeedbackHeadlessFragment> {
    public interface PostRideFeedbackRouterFactory extends AndroidInjector.Factory<PostRideFeedbackHeadlessFragment> {
    }
}
