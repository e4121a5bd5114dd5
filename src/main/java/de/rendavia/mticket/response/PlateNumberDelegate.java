/*
 * Lets PlateNumberViewHolder draw each plate number row. The delegate registers for
 * PlateNumberItem, builds the holder from the parent and hands the whole item to the holder's
 * bind.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

/**
 * The plate number row of a trip summary: the vehicle's brand and model beside its plate.
 */
public final class PlateNumberDelegate extends AdapterDelegate<PlateNumberItem, PlateNumberViewHolder> {
    public PlateNumberDelegate() {
        // Registers PlateNumberItem as the item class this delegate draws.
        super(PlateNumberItem.class);
    }

    @Override
    public boolean isSameItem(PlateNumberItem oldItem, PlateNumberItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Rows are matched by plate alone, so a changed brand or model under the same plate counts
        // as the same row.
        return Intrinsics.areEqual(oldItem.getPlate(), newItem.getPlate());
    }

    @Override
    public void bindItem(PlateNumberViewHolder holder, PlateNumberItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // All filling of the views happens in the holder.
        holder.bind(item);
    }

    @Override
    public PlateNumberViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new PlateNumberViewHolder(parent);
    }
}
