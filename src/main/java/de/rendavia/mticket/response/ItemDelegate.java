/*
 * List delegate for LocationItem rows that creates LocationViewHolders, binds each item's model to
 * its holder, and treats two items as the same row when their locations have equal IDs.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

public final class ItemDelegate extends ItemDiffAdapter<LocationItem, LocationViewHolder> {
    public ItemDelegate() {
        super(LocationItem.class);
    }

    @Override
    public boolean isSameItem(LocationItem oldItem, LocationItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getLocation().getId(), newItem.getLocation().getId());
    }

    @Override
    public void bindItem(LocationViewHolder holder, LocationItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item.getModel());
    }

    @Override
    public LocationViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new LocationViewHolder(parent);
    }
}
