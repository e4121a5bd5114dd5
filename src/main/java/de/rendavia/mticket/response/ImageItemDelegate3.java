package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;

public final class ImageItemDelegate3 extends ItemDiffAdapter<ScheduleRow, ImageItemViewHolder> {

    private final y11<String, Integer, ImageView, qm4> loadImage;

    public ImageItemDelegate3(y11<? super String, ? super Integer, ? super ImageView, qm4> loadImage) {
        super(ScheduleRow.class);
        bj1.f(loadImage, "loadImage");
        this.loadImage = (y11<String, Integer, ImageView, qm4>) loadImage;
    }

    @Override
    public boolean areItemsTheSame(ScheduleRow oldItem, ScheduleRow newItem) {
        bj1.f(oldItem, "oldItem");
        bj1.f(newItem, "newItem");
        return bj1.b(oldItem.getRoute().getId(), newItem.getRoute().getId());
    }

    @Override
    public void bindViewHolder(ImageItemViewHolder holder, ScheduleRow item) {
        bj1.f(holder, "holder");
        bj1.f(item, "item");
        holder.bind(item.getImageUrl(), loadImage);
    }

    @Override
    public ImageItemViewHolder createViewHolder(ViewGroup parent) {
        bj1.f(parent, "parent");
        return new ImageItemViewHolder(parent);
    }
}
