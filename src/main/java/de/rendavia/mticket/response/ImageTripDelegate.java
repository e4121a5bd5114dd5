/*
 * Adapts HistoryRow items to RouteCellViewHolder rows: items are matched by id, a new holder is
 * made for each parent, and binding passes the row's model together with the stored loader.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Delegate for the trip rows (HistoryRow) of the history list; the provider icon is loaded
 * through the shared loadImage callback, like SubscriptionItemDelegate does for subscription rows.
 */
public final class ImageTripDelegate extends ItemDiffAdapter<HistoryRow, RouteCellViewHolder> {
    private final Function3<String, Integer, ImageView, Unit> imageLoader;

    public ImageTripDelegate(Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        super(HistoryRow.class);
        Intrinsics.checkParameter(loadImage, "loadImage");
        // An unchecked cast narrows the wildcard-typed function to Function3<String, Integer,
        // ImageView, Unit>, the type the holder's bind takes.
        this.imageLoader = (Function3<String, Integer, ImageView, Unit>) loadImage;
    }

    @Override
    public boolean isSameItem(HistoryRow oldItem, HistoryRow newItem) {
        Intrinsics.checkParameter(oldItem, "oldItem");
        Intrinsics.checkParameter(newItem, "newItem");
        // Rows count as the same when their ids are equal, and also when both ids are null, since
        // areEqual treats two nulls as equal.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public RouteCellViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkParameter(parent, "parent");
        return new RouteCellViewHolder(parent);
    }

    @Override
    public void bindItem(RouteCellViewHolder holder, HistoryRow item) {
        Intrinsics.checkParameter(holder, "holder");
        Intrinsics.checkParameter(item, "item");
        holder.bind(item.getModel(), this.imageLoader);
    }
}
