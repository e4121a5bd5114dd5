/*
 * List adapter built on DelegateAdapter with a TicketPropertyAdapter as its delegate. updateItems
 * rejects a null list and passes the items to submitItems.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class ItemListAdapter extends DelegateAdapter {
    public ItemListAdapter() {
        super(new TicketPropertyAdapter());
    }

    public final void updateItems(List<? extends Object> list) {
        Intrinsics.checkNotNullParameter(list, "newItems");
        submitItems(list);
    }
}
