/*
 * Adapter delegate for StopChipItem rows: it creates a StopChipViewHolder from the parent view,
 * passes each item to the holder's bind, and decides whether an old and a new item are the same.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

public final class CellItemDelegate extends AdapterDelegate<StopChipItem, StopChipViewHolder> {
    public CellItemDelegate() {
        super(StopChipItem.class);
    }

    @Override
    public boolean isSameItem(StopChipItem chipItem, StopChipItem chipItem2) {
        Intrinsics.checkNotNullParameter(chipItem, "oldItem");
        Intrinsics.checkNotNullParameter(chipItem2, "newItem");
        // The ids come from PtStopFilterItemIds.idOf and must be equal, and so must the states. A
        // chip whose id is unchanged but whose state flipped therefore counts as a different item.
        return Intrinsics.areEqual(PtStopFilterItemIds.idOf(chipItem.getFilterItem()), PtStopFilterItemIds.idOf(chipItem2.getFilterItem())) && chipItem.getFilterItem().getState() == chipItem2.getFilterItem().getState();
    }

    @Override
    public void bindItem(StopChipViewHolder stopChipViewHolder, StopChipItem chipItem) {
        Intrinsics.checkNotNullParameter(stopChipViewHolder, "holder");
        Intrinsics.checkNotNullParameter(chipItem, "item");
        stopChipViewHolder.bind(chipItem);
    }

    @Override
    public StopChipViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new StopChipViewHolder(viewGroup);
    }
}
