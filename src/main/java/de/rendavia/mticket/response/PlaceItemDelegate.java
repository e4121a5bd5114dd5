/*
 * Adapter delegate that shows InvoiceItem rows in HistoryCellViewHolder cells.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

public final class PlaceItemDelegate extends AdapterDelegate<InvoiceItem, HistoryCellViewHolder> {
    public PlaceItemDelegate() {
        super(InvoiceItem.class);
    }

    @Override
    public boolean isSameItem(InvoiceItem oldItem, InvoiceItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Rows match on text alone; areEqual treats two null texts as equal, so such items count
        // as the same row.
        return Intrinsics.areEqual(oldItem.getText(), newItem.getText());
    }

    @Override
    public void bindItem(HistoryCellViewHolder holder, InvoiceItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override
    public HistoryCellViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new HistoryCellViewHolder(parent);
    }
}
