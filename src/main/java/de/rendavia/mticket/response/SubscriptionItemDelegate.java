/*
 * Adapts HistorySubscriptionItem2 rows of the subscription history to SubscriptionViewHolder.
 * createViewHolder builds a holder on the parent, bindItem binds the item's model with the image
 * loader given at construction, and isSameItem matches rows by id.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SubscriptionItemDelegate extends ItemDiffAdapter<HistorySubscriptionItem2, SubscriptionViewHolder> {
    private final Function3<String, Integer, ImageView, Unit> imageLoader;

    public SubscriptionItemDelegate(Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        super(HistorySubscriptionItem2.class);
        Intrinsics.checkParameter(loadImage, "loadImage");
        // Generics are erased, so narrowing the wildcard type arguments to exact ones changes
        // nothing at runtime. The same loader is then shared by every row.
        this.imageLoader = (Function3<String, Integer, ImageView, Unit>) loadImage;
    }

    @Override
    public boolean isSameItem(HistorySubscriptionItem2 oldItem, HistorySubscriptionItem2 newItem) {
        Intrinsics.checkParameter(oldItem, "oldItem");
        Intrinsics.checkParameter(newItem, "newItem");
        // Identity is the id alone, so a row whose other fields change still counts as the same
        // item.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public SubscriptionViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkParameter(parent, "parent");
        return new SubscriptionViewHolder(parent);
    }

    @Override
    public void bindItem(SubscriptionViewHolder holder, HistorySubscriptionItem2 item) {
        Intrinsics.checkParameter(holder, "holder");
        Intrinsics.checkParameter(item, "item");
        holder.bind(item.getModel(), this.imageLoader);
    }
}
