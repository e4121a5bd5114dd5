/*
 * List delegate for LoadingCellItem rows. It treats two items as the same when their ids match. It
 * creates a new LoadingCellViewHolder for each parent and binds a row by handing the item to its
 * holder.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

public final class MobilityItemDelegate extends ItemDiffAdapter<LoadingCellItem, LoadingCellViewHolder> {

    public MobilityItemDelegate() {
        super(LoadingCellItem.class);
    }

    @Override
    public boolean isSameItem(LoadingCellItem oldItem, LoadingCellItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");

        // areEqual is null-safe, so two items whose ids are both null also count as the same item.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public void bindItem(LoadingCellViewHolder holder, LoadingCellItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        holder.bind(item);
    }

    @Override
    public LoadingCellViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        return new LoadingCellViewHolder(parent);
    }
}
