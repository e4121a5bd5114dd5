package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Binds MapItem rows to filter chip holders, passing the shared image loader to each bind.
 */
public final class MapItemDelegate extends TypedAdapterDelegate<MapItem, FilterChipViewHolder> {
    private final Func3<String, Integer, ImageView, UnitValue> loadImage;

    public MapItemDelegate(Func3<? super String, ? super Integer, ? super ImageView, UnitValue> loadImage) {
        super(MapItem.class);
        this.loadImage = (Func3<String, Integer, ImageView, UnitValue>) loadImage;
    }

    @Override
    public boolean areItemsTheSame(MapItem oldItem, MapItem newItem) {
        KotlinIntrinsics.checkNotNullParameter(oldItem, "oldItem");
        KotlinIntrinsics.checkNotNullParameter(newItem, "newItem");
        // Rows with the same model id count as the same item even if other fields changed, so the
        // adapter updates them in place.
        return KotlinIntrinsics.areEqual(oldItem.getData().getModel().getId(), newItem.getData().getModel().getId());
    }

    @Override
    public void bind(FilterChipViewHolder holder, MapItem item) {
        KotlinIntrinsics.checkNotNullParameter(holder, "holder");
        KotlinIntrinsics.checkNotNullParameter(item, "item");
        holder.bind(item, this.loadImage);
    }

    @Override
    public FilterChipViewHolder createViewHolder(ViewGroup viewGroup) {
        KotlinIntrinsics.checkNotNullParameter(viewGroup, "parent");
        return new FilterChipViewHolder(viewGroup);
    }
}
