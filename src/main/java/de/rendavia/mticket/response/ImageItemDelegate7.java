/*
 * Adapter delegate for OptionItem rows. It creates OptionViewHolder instances that share the
 * image-loading callback, and it binds each item by handing it to its holder.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ImageItemDelegate7 extends AdapterDelegate<OptionItem, OptionViewHolder> {

    private final Function3<String, Integer, ImageView, Unit> loadImage;

    public ImageItemDelegate7(Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        super(OptionItem.class);
        Intrinsics.f(loadImage, "loadImage");
        // Unchecked cast that narrows the wildcard function type so it can be passed on to each
        // holder.
        this.loadImage = (Function3<String, Integer, ImageView, Unit>)loadImage;
    }

    @Override
    public boolean isSameItem(OptionItem oldItem, OptionItem newItem) {
        Intrinsics.f(oldItem, "oldItem");
        Intrinsics.f(newItem, "newItem");
        // Items count as the same when their titles' text matches, so two items with equal titles
        // are treated as one.
        return Intrinsics.b(oldItem.getTitle().toString(), newItem.getTitle().toString());
    }

    @Override
    public void bindItem(OptionViewHolder holder, OptionItem item) {
        Intrinsics.f(holder, "holder");
        Intrinsics.f(item, "item");
        holder.bind(item);
    }

    @Override
    public OptionViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.f(parent, "parent");
        return new OptionViewHolder(parent, loadImage);
    }
}
