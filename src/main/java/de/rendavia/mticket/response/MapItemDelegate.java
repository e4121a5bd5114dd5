/*
 * Adapter delegate for filter chips. The loader is stored at construction and passed in on each
 * bind, while new holders are created without it.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Binds FilterItem2 rows to filter chip holders, passing the shared image loader to each bind.
 */
public final class MapItemDelegate extends ItemDiffAdapter<FilterItem2, FilterChipViewHolder> {
    private final Function3<String, Integer, ImageView, Unit> loadImage;

    public MapItemDelegate(Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        super(FilterItem2.class);
        this.loadImage = (Function3<String, Integer, ImageView, Unit>) loadImage;
    }

    @Override
    public boolean isSameItem(FilterItem2 oldItem, FilterItem2 newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Identity is only the nested filter item id, so chips with equal ids count as the same
        // item whatever their other fields hold.
        return Intrinsics.areEqual(oldItem.getPtFilterItem().getFilterItem().getId(), newItem.getPtFilterItem().getFilterItem().getId());
    }

    @Override
    public void bindItem(FilterChipViewHolder holder, FilterItem2 item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item, this.loadImage);
    }

    @Override
    public FilterChipViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The holder receives no loader here; it gets one on every bind instead.
        return new FilterChipViewHolder(viewGroup);
    }
}
