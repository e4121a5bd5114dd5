/*
 * List adapter delegate for ListItem4 rows that creates HistoryRecordViewHolder views and binds
 * each item to its holder.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

public final class ItemDelegate6 extends ItemDiffAdapter<ListItem4, HistoryRecordViewHolder> {
    public ItemDelegate6() {
        super(ListItem4.class);
    }

    @Override
    public boolean isSameItem(ListItem4 oldItem, ListItem4 newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");

        // Row identity is decided by id alone; other fields of the items do not affect it.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }


    @Override
    public void bindItem(HistoryRecordViewHolder holder, ListItem4 item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        // Binding is left entirely to the holder.
        holder.bind(item);
    }


    @Override
    public HistoryRecordViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        return new HistoryRecordViewHolder(parent);
    }
}
