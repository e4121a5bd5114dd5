/*
 * Builds an adapter with a title and a single rating item. Unlike the score screen, onSelect goes
 * straight into the RatingDelegate constructor, so the submitted RatingItem.INSTANCE carries no
 * per-screen state.
 */
package com.vallato.feedback;

import com.vallato.core.model.HappinessFeedbackRating;

import de.rendavia.mticket.response.DelegatingAdapter;
import de.rendavia.mticket.response.RatingDelegate;
import de.rendavia.mticket.response.TitleModel;
import de.rendavia.mticket.response.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import de.rendavia.mticket.response.CollectionsKt;

import java.util.List;

final class RatingFeedbackScreen extends DelegatingAdapter {

    public RatingFeedbackScreen(String title, final Function1<? super HappinessFeedbackRating, Unit> onSelect) {
        super(new TitleModel(), new RatingDelegate(onSelect));
        // onSelect has already reached RatingDelegate through the super call before this check
        // runs, because super must be the first statement.
        Intrinsics.f(title, "title");
        Intrinsics.f(onSelect, "onSelect");
        List list = CollectionsKt.i();
        list = CollectionsKt.I0(list, new TitleModel.TitleModelItem(title, false, 2, null));
        list = CollectionsKt.I0(list, RatingDelegate.RatingItem.INSTANCE);
        submitItems(list);
    }
}
