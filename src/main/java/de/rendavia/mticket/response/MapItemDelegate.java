package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Binds MapItem rows to filter chip holders, passing the shared image loader to each bind.
 */
public final class MapItemDelegate extends ItemDiffAdapter<MapItem, FilterChipViewHolder> {
    private final Function3<String, Integer, ImageView, Unit> loadImage;

    public MapItemDelegate(Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        super(MapItem.class);
        this.loadImage = (Function3<String, Integer, ImageView, Unit>) loadImage;
    }

    @Override
    public boolean isSameItem(MapItem oldItem, MapItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Rows with the same model id count as the same item even if other fields changed, so the
        // adapter updates them in place.
        return Intrinsics.areEqual(oldItem.getData().getModel().getId(), newItem.getData().getModel().getId());
    }

    @Override
    public void bindItem(FilterChipViewHolder holder, MapItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item, this.loadImage);
    }

    @Override
    public FilterChipViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new FilterChipViewHolder(viewGroup);
    }
}
