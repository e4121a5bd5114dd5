package de.rendavia.mticket.response;

import android.view.ViewGroup;

public final class ItemAdapterDelegate2 extends AdapterDelegate<SummaryItem, SummaryViewHolder> {
    /**
     * Handles list entries of type SummaryItem only.
     */
    public ItemAdapterDelegate2() {
        super(SummaryItem.class);
    }

    @Override
    public boolean isSameItem(SummaryItem oldItem, SummaryItem newItem) {
        Intrinsics.f(oldItem, "oldItem");
        Intrinsics.f(newItem, "newItem");
        return Intrinsics.b(oldItem, newItem);
    }

    @Override
    public SummaryViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.f(parent, "parent");
        return new SummaryViewHolder(parent);
    }

    @Override
    public void bindItem(SummaryViewHolder holder, SummaryItem item) {
        Intrinsics.f(holder, "holder");
        Intrinsics.f(item, "item");
    }
}
