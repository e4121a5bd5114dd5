/*
 * Builds an adapter with one comment item: the caller's onSendFeedbackClick is wrapped in a
 * CommentListener and placed, together with includeContactAllowance, into a
 * FeedbackListItem.Comment that is submitted to this FeedbackCommentDelegate-backed adapter.
 */
package com.vallato.feedback;

import de.rendavia.mticket.response.DelegatingAdapter;
import de.rendavia.mticket.response.FeedbackCommentDelegate;
import de.rendavia.mticket.response.FeedbackListItem;
import de.rendavia.mticket.response.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import de.rendavia.mticket.response.CollectionsKt;

import java.util.List;

final class FeedbackCommentScreen extends DelegatingAdapter {

    public FeedbackCommentScreen(final boolean includeContactAllowance, final Function2<? super String, ? super Boolean, Unit> onSendFeedbackClick) {
        super(new FeedbackCommentDelegate());
        Intrinsics.f(onSendFeedbackClick, "onSendFeedbackClick");
        // The list variable starts from CollectionsKt.i() and is reassigned with the result of
        // CollectionsKt.I0, so submitItems sees the comment item only through that reassignment.
        List list = CollectionsKt.i();
        Function2<String, Boolean, Unit> onSubmit = new CommentListener(onSendFeedbackClick);
        list = CollectionsKt.I0(list, new FeedbackListItem.Comment(includeContactAllowance, onSubmit));
        submitItems(list);
    }
}
