/*
 * Adapter delegate for SoonNavigatingItem entries: it creates one VehicleSharingItemViewHolder per
 * call for the given parent and hands each item to that holder's bind method.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

public final class ChoiceItemDelegate extends AdapterDelegate<SoonNavigatingItem, VehicleSharingItemViewHolder> {
    public ChoiceItemDelegate() {
        super(SoonNavigatingItem.class);
    }

    /**
     * Items count as the same when their text has the same characters. Both sides go through
     * toString, so a String and a styled CharSequence with equal text still match.
     */
    @Override
    public boolean isSameItem(SoonNavigatingItem oldItem, SoonNavigatingItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getText().toString(), newItem.getText().toString());
    }

    @Override
    public void bindItem(VehicleSharingItemViewHolder holder, SoonNavigatingItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override
    public VehicleSharingItemViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        VehicleSharingItemViewHolder viewHolder = new VehicleSharingItemViewHolder(parent);
        return viewHolder;
    }
}
