/*
 * Adapter delegate for route steps. It shows each PtStepViewModel in a ConnectionItemViewHolder
 * and leaves binding to the holder. It decides item identity from the step's connection endpoints
 * rather than from full equality.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

public final class RouteAdapterDelegate extends ItemDiffAdapter<PtStepViewModel, ConnectionItemViewHolder> {
    public RouteAdapterDelegate() {
        // Passes the handled item class to the base adapter.
        super(PtStepViewModel.class);
    }

    /**
     * Two steps count as the same item when their connection's start, end and start direction all
     * match; other fields are ignored here.
     */
    @Override
    public boolean isSameItem(PtStepViewModel oldItem, PtStepViewModel newItem) {
        Intrinsics.checkParameterNotNull(oldItem, "oldItem");
        Intrinsics.checkParameterNotNull(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getConnection().getFrom(), newItem.getConnection().getFrom()) && Intrinsics.areEqual(oldItem.getConnection().getTo(), newItem.getConnection().getTo()) && Intrinsics.areEqual(oldItem.getConnection().getFrom().getDirection(), newItem.getConnection().getFrom().getDirection());
    }

    @Override
    public void bindItem(ConnectionItemViewHolder connectionItemViewHolder, PtStepViewModel item) {
        Intrinsics.checkParameterNotNull(connectionItemViewHolder, "holder");
        Intrinsics.checkParameterNotNull(item, "item");
        connectionItemViewHolder.bind(item);
    }

    @Override
    public ConnectionItemViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkParameterNotNull(viewGroup, "parent");
        return new ConnectionItemViewHolder(viewGroup);
    }
}
