/*
 * An adapter that turns a list of route-feedback categories into rows: one header item followed by
 * one navigating row for each category. A click on a category row passes that category to the
 * callback given at construction. A summary delegate and a navigating-item delegate draw the rows,
 * and the combined list goes to submitItems.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.RoutesFeedbackCategory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RoutesFeedbackAdapter extends DelegatingAdapter {
    private final Function1<RoutesFeedbackCategory, Unit> onCategoryClick;

    public RoutesFeedbackAdapter(Function1<? super RoutesFeedbackCategory, Unit> onCategoryClick) {
        super(new SummaryItemDelegate(), new NavigatingItemDelegate(null));
        Intrinsics.checkNotNullParameter(onCategoryClick, "onCategoryClick");
        this.onCategoryClick = (Function1<RoutesFeedbackCategory, Unit>) onCategoryClick;
    }

    public final void submitCategories(List<RoutesFeedbackCategory> categories) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        List header = CollectionUtils.listOfElement(FeedbackHeaderItem.INSTANCE);
        Collection items = new ArrayList(CollectionUtils.collectionSizeOrDefault(categories, 10));
        for (final RoutesFeedbackCategory category : categories) {
            // forwards a click on this row to the category callback
            final class CategoryClickAction extends Lambda implements Function0 {
                CategoryClickAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    onCategoryClick.invoke(category);
                    return Unit.INSTANCE;
                }
            }
            // Each row gets the category's localized label and its own click action, which
            // captures that category.
            items.add(new NavigatingItem(category.getLocalizedLabel(), null, null, null, null, null, null, new CategoryClickAction(), 126, null));
        }
        // The header always comes first, so an empty category list still submits a list holding
        // only the header.
        submitItems(CollectionUtils.plus(header, items));
    }
}
