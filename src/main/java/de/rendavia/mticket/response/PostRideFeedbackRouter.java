package de.rendavia.mticket.response;

import com.vallato.feedback.fragments.PostRideFeedbackHeadlessFragment;

/**
 * Routes to the post-ride feedback headless fragment.
 */
public interface PostRideFeedbackRouter extends Fragment2<PostRideFeedbackHeadlessFragment> {
    public interface PostRideFeedbackRouterFactory extends Fragment2.Factory<PostRideFeedbackHeadlessFragment> {
    }
}
