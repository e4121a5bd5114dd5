/*
 * Builds the item list for one ticket product category and submits it once, at construction. The
 * list is a heading with the category name, followed either by an empty-state item when the
 * category has no groups or by one product cell per group. Tapping a cell runs a GroupClickAction
 * that passes that cell's group to the onProductGroupClick callback.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.TicketProductCategory;
import com.vallato.core.model.TicketProductGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@StabilityInferred(parameters = 0)
public final class ProductCategoryItems extends DelegatingAdapter {
    private final Function1<TicketProductGroup, Unit> onProductGroupClick;

    public ProductCategoryItems(TicketProductCategory ticketProductCategory, Function1<? super TicketProductGroup, Unit> onProductGroupClick) {
        // The three delegates are registered in the super call, before any items are submitted.
        super(new HeadingDelegate(), new ProductGroupDelegate(), new DefaultDelegate());
        Intrinsics.checkNotNullParameter(ticketProductCategory, "category");
        Intrinsics.checkNotNullParameter(onProductGroupClick, "onProductGroupClick");
        this.onProductGroupClick = (Function1<TicketProductGroup, Unit>) onProductGroupClick;
        // Heading in xxlarge text; the mask 252 leaves the later optional parameters at their
        // default values.
        List headingList = CollectionsKt.plus(CollectionsKt.emptyList(), new HeadingDelegate.HeadingItem(ticketProductCategory.getName(), com.vallato.tickets.R.dimen.text_size_xxlarge, false, null, null, null, null, false, 252, null));
        // The empty-state item is added only when the category has no groups.
        List plusIf = CollectionUtilsKt.plusIf(headingList, ticketProductCategory.getGroups().isEmpty(), new EmptyStateContent(new EmptyStateBody(Integer.valueOf(com.vallato.tickets.R.string.TICKETS_SELECTION_EMPTY_LIST_MESSAGE)), false, false, false, false, 30, null));
        List<TicketProductGroup> groups = ticketProductCategory.getGroups();
        boolean hasGroups = false;
        // hasGroups is the reverse of the empty-state condition, so exactly one of the two
        // additions takes effect.
        if (!groups.isEmpty()) {
            hasGroups = true;
        }

        Iterable<TicketProductGroup> groupList = ticketProductCategory.getGroups();
        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groupList, 10));
        for (TicketProductGroup group : groupList) {
            // Each cell takes its icon resource from the group's icon type, its text from the
            // group's name, description and suffix, and its click action from a GroupClickAction
            // bound to that group; mask 64 leaves one optional parameter at its default.
            collection.add(new CellTicketProductViewModel(Integer.valueOf(TicketTextFormatter.iconResource(group.getIconType())), group.getName(), group.getDescription(), group.getSuffix(), new GroupClickAction(group), false, false, 64, null));
        }

        // Appends the group cells only when hasGroups is true, after the heading and any
        // empty-state item.
        submitItems(CollectionUtilsKt.plusAllIf(plusIf, hasGroups, collection));
    }

    /**
     * Static accessor through which the inner GroupClickAction reaches the private callback.
     */
    public static final Function1 getOnProductGroupClick(ProductCategoryItems items) {
        return items.onProductGroupClick;
    }

    final class GroupClickAction extends Lambda implements Function0 {
        final TicketProductGroup group;

        GroupClickAction(TicketProductGroup group) {
            super(0);
            this.group = group;
        }

        /**
         * Forwards the captured group to the category's callback; the call itself returns Unit.
         */
        public final void invokeClick() {
            ProductCategoryItems.getOnProductGroupClick(ProductCategoryItems.this).invoke(this.group);
        }

        @Override
        public Object invoke() {
            invokeClick();
            return Unit.INSTANCE;
        }
    }
}
