/*
 * Adapter delegate for ActionPublicTransportViewModel items: it creates a SubpointHolder for each
 * row, binds the model into it, and decides whether two models represent the same item.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

public final class TicketItemAdapterDelegate extends AdapterDelegate<ActionPublicTransportViewModel, SubpointHolder> {

    public TicketItemAdapterDelegate() {
        super(ActionPublicTransportViewModel.class);
    }

    @Override
    public boolean isSameItem(ActionPublicTransportViewModel oldItem, ActionPublicTransportViewModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Action, stops and the expanded flag must all match; areEqual uses equals and treats two
        // nulls as equal, so toggling expansion alone makes the items differ.
        return Intrinsics.areEqual(oldItem.getAction(), newItem.getAction()) && Intrinsics.areEqual(oldItem.getStops(), newItem.getStops()) && oldItem.isExpanded() == newItem.isExpanded();
    }

    @Override // de.rendavia.mticket.response.AdapterDelegate
    public SubpointHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The holder receives the parent view group and builds its row from it.
        return new SubpointHolder(parent);
    }

    @Override // de.rendavia.mticket.response.AdapterDelegate
    public void bindItem(SubpointHolder holder, ActionPublicTransportViewModel item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }
}
