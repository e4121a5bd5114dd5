package de.rendavia.mticket.response;

import com.vallato.routesearch.feedback.FeedbackCommentFragment;

/**
 * Binds Fragment2 to FeedbackCommentFragment. The nested callback is its matching factory.
 */
public interface FeedbackCommentRepository extends Fragment2<FeedbackCommentFragment> {

    public interface FeedbackCommentCallback extends Fragment2.Factory<FeedbackCommentFragment> {
    }
}
