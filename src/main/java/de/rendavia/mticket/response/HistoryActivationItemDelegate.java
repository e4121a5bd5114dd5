/*
 * Adapter delegate for HistoryActivationItem rows: it creates an ActivationValueViewHolder per row
 * and hands each item to that holder's bind. isSameItem decides row identity from the items'
 * titles alone and looks at no other field.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class HistoryActivationItemDelegate extends AdapterDelegate<HistoryActivationItem, ActivationValueViewHolder> {

    public HistoryActivationItemDelegate() {
        super(HistoryActivationItem.class);
    }

    @Override
    public boolean isSameItem(HistoryActivationItem oldItem, HistoryActivationItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");

        return oldItem.getTitle() == newItem.getTitle();
    }

    @Override
    public void bindItem(ActivationValueViewHolder holder, HistoryActivationItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        // All view work is done by the holder; the delegate only forwards the item.
        holder.bind(item);
    }

    @Override
    public ActivationValueViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        return new ActivationValueViewHolder(parent);
    }
}
