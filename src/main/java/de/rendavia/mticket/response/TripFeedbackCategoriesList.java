/*
 * Builds the trip feedback category picker as a DelegateAdapter with a provider-list adapter and a
 * modal header adapter. The constructor submits one list: a header item titled from a string
 * resource, then the given choices in their order.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.routesearch.R;

import java.util.List;

public final class TripFeedbackCategoriesList extends DelegateAdapter {

    public TripFeedbackCategoriesList(Context context, List<SingleChoiceItem> choices) {
        super(new ProviderListAdapter(true, null, 2, null), new ModalHeaderAdapter());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(choices, "choices");
        List items = CollectionUtils.emptyList();
        String string = context.getString(R.string.ACTIVE_TRIP_FEEDBACK_CATEGORIES_MODAL_TITLE);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…K_CATEGORIES_MODAL_TITLE)");
        submitItems(CollectionUtils.plusAll(CollectionUtils.plusElement(items, new ModalHeaderAdapter.ModalHeaderItem(string, false, 2, null)), choices));
    }
}
