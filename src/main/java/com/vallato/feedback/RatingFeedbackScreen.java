package com.vallato.feedback;

import com.vallato.core.model.HappinessFeedbackRating;

import de.rendavia.mticket.response.DelegatingAdapter;
import de.rendavia.mticket.response.RatingDelegate;
import de.rendavia.mticket.response.TitleModel;
import de.rendavia.mticket.response.bj1;
import de.rendavia.mticket.response.j11;
import de.rendavia.mticket.response.qm4;
import de.rendavia.mticket.response.y10;

import java.util.List;

/**
 * The title row comes first, then one shared rating row; onSelect goes to the delegate, not to the
 * row.
 */
final class RatingFeedbackScreen extends DelegatingAdapter {

    public RatingFeedbackScreen(String title, final j11<? super HappinessFeedbackRating, qm4> onSelect) {
        super(new TitleModel(), new RatingDelegate(onSelect));
        bj1.f(title, "title");
        bj1.f(onSelect, "onSelect");
        List list = y10.i();
        list = y10.I0(list, new TitleModel.TitleModelItem(title, false, 2, null));
        // RatingItem is a singleton, so the row has no data of its own.
        list = y10.I0(list, RatingDelegate.RatingItem.INSTANCE);
        submitItems(list);
    }
}
