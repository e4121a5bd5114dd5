package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.routesearch.feedback.FeedbackCommentFragment;

/**
 * Binds AndroidInjector to FeedbackCommentFragment. The nested callback is its matching factory.
 */
public interface FeedbackCommentRepository extends AndroidInjector<FeedbackCommentFragment> {

    public interface FeedbackCommentCallback extends AndroidInjector.Factory<FeedbackCommentFragment> {
    }
}
