package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;

public final class ImageItemDelegate extends ItemDiffAdapter<NavigatingItem, ImageViewHolder> {
    private final ComposableFunction3<String, Integer, ImageView, UnitValue> imageLoader;

    public ImageItemDelegate(ComposableFunction3<? super String, ? super Integer, ? super ImageView, UnitValue> imageLoader) {
        super(NavigatingItem.class);
        this.imageLoader = (ComposableFunction3<String, Integer, ImageView, UnitValue>) imageLoader;
    }

    @Override
    public ImageViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ImageViewHolder(parent);
    }

    @Override
    public void bindItem(ImageViewHolder holder, NavigatingItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item, imageLoader);
    }

    @Override
    public boolean isSameItem(NavigatingItem oldItem, NavigatingItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getText().toString(), newItem.getText().toString());
    }
}
