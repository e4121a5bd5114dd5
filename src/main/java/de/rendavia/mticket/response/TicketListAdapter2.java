/*
 * Diffing list adapter for TicketItem rows. Two items count as the same entry when their ids are
 * equal. Each row is bound by handing the item to ItemViewHolder2, and new holders are built from
 * the parent view group.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

public final class TicketListAdapter2 extends ItemDiffAdapter<TicketItem, ItemViewHolder2> {
    public TicketListAdapter2() {
        super(TicketItem.class);
    }

    @Override
    public boolean isSameItem(TicketItem oldItem, TicketItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Only ids are compared here, so an item whose other fields change keeps its identity.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public void bindItem(ItemViewHolder2 holder, TicketItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override
    public ItemViewHolder2 createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ItemViewHolder2(parent);
    }
}
