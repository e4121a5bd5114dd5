/*
 * List item delegate that shows ScheduleRow entries in ImageItemViewHolder views: createViewHolder
 * builds a holder from the parent, and bindItem hands the row's image URL plus the shared
 * loadImage function to that holder.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ImageItemDelegate3 extends ItemDiffAdapter<ScheduleRow, ImageItemViewHolder> {

    private final Function3<String, Integer, ImageView, Unit> loadImage;

    public ImageItemDelegate3(Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        super(ScheduleRow.class);
        Intrinsics.f(loadImage, "loadImage");
        this.loadImage = (Function3<String, Integer, ImageView, Unit>) loadImage;
    }

    @Override
    public boolean isSameItem(ScheduleRow oldItem, ScheduleRow newItem) {
        Intrinsics.f(oldItem, "oldItem");
        Intrinsics.f(newItem, "newItem");
        // Rows count as the same item when their routes share an id, so a row whose image URL
        // changed but whose route id stayed the same is treated as one item.
        return Intrinsics.b(oldItem.getRoute().getId(), newItem.getRoute().getId());
    }

    @Override
    public void bindItem(ImageItemViewHolder holder, ScheduleRow item) {
        Intrinsics.f(holder, "holder");
        Intrinsics.f(item, "item");
        holder.bind(item.getImageUrl(), loadImage);
    }

    @Override
    public ImageItemViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.f(parent, "parent");
        return new ImageItemViewHolder(parent);
    }
}
