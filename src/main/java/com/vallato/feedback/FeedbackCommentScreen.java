package com.vallato.feedback;

import de.rendavia.mticket.response.DelegatingAdapter;
import de.rendavia.mticket.response.FeedbackCommentDelegate;
import de.rendavia.mticket.response.bj1;
import de.rendavia.mticket.response.qm4;
import de.rendavia.mticket.response.x11;
import de.rendavia.mticket.response.y10;

import java.util.List;

/**
 * Single-item list holding the comment form; the item gets the send callback through a
 * CommentListener.
 */
final class FeedbackCommentScreen extends DelegatingAdapter {

    public FeedbackCommentScreen(final boolean includeContactAllowance, final x11<? super String, ? super Boolean, qm4> onSendFeedbackClick) {
        super(new FeedbackCommentDelegate());
        bj1.f(onSendFeedbackClick, "onSendFeedbackClick");
        // Starts from an empty list and appends, so the form is the only row submitted.
        List list = y10.i();
        x11<String, Boolean, qm4> onSubmit = new CommentListener(onSendFeedbackClick);
        list = y10.I0(list, new FeedbackCommentDelegate.FeedbackCommentItem(includeContactAllowance, onSubmit));
        submitItems(list);
    }
}
