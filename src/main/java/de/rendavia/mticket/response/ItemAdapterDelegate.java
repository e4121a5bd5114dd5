/*
 * Binds public transport stop view models into disruption view holders for a recycler list.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

public final class ItemAdapterDelegate extends AdapterDelegate<PublicTransportStopViewModel, DisruptionViewHolder> {
    public ItemAdapterDelegate() {
        super(PublicTransportStopViewModel.class);
    }

    @Override
    public boolean isSameItem(PublicTransportStopViewModel oldItem, PublicTransportStopViewModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Items count as the same when their names are equal, so two stops sharing a name are
        // treated as one item when diffing.
        return Intrinsics.areEqual(oldItem.getName(), newItem.getName());
    }

    @Override
    public void bindItem(DisruptionViewHolder viewHolder, PublicTransportStopViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(viewModel, "item");
        viewHolder.bind(viewModel);
    }

    @Override
    public DisruptionViewHolder createViewHolder(ViewGroup viewgroup) {
        Intrinsics.checkNotNullParameter(viewgroup, "parent");
        // The holder is built from the parent view group alone.
        return new DisruptionViewHolder(viewgroup);
    }
}
