/*
 * Adapter delegate for MyPlaceSetItem rows. createViewHolder builds an ItemViewHolder from the
 * parent, and bindItem passes the whole item to that holder.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

/**
 * Binds MyPlaceSetItem rows and treats two items as the same when their models have the same title.
 */
public final class TicketItemDelegate extends ItemDiffAdapter<MyPlaceSetItem, ItemViewHolder> {
    public TicketItemDelegate() {
        super(MyPlaceSetItem.class);
    }

    @Override
    public boolean isSameItem(MyPlaceSetItem oldItem, MyPlaceSetItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Compares title resource ids with ==, so two items whose models carry the same id count
        // as the same row even if other fields differ.
        return oldItem.getModel().getTitleRes() == newItem.getModel().getTitleRes();
    }

    @Override
    public void bindItem(ItemViewHolder holder, MyPlaceSetItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override
    public ItemViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ItemViewHolder(parent);
    }
}
