/*
 * Adapter glue for TermViewModel rows: it creates a TermsCellViewHolder per row, binds each item
 * to its holder, and decides item identity by term key.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

public final class TicketItemDiffCallback extends ItemDiffAdapter<TermViewModel, TermsCellViewHolder> {
    public TicketItemDiffCallback() {
        super(TermViewModel.class);
    }

    @Override
    public boolean isSameItem(TermViewModel oldItem, TermViewModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // areEqual is null-safe, so two items whose term keys are both null count as the same
        // item. Items with equal keys also match even when their other content differs.
        return Intrinsics.areEqual(oldItem.getTerm().getKey(), newItem.getTerm().getKey());
    }

    @Override
    public void bindItem(TermsCellViewHolder holder, TermViewModel item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override
    public TermsCellViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new TermsCellViewHolder(parent);
    }
}
