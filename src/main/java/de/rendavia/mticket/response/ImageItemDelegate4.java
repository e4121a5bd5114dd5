package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;

public final class ImageItemDelegate4 extends TypedItemDelegate<HistorySubscriptionItem2, SubscriptionViewHolder> {
    private final TernaryFunction<String, Integer, ImageView, UnitValue> imageLoader;

    public ImageItemDelegate4(TernaryFunction<? super String, ? super Integer, ? super ImageView, UnitValue> loadImage) {
        super(HistorySubscriptionItem2.class);
        RuntimeChecks.checkParameter(loadImage, "loadImage");
        this.imageLoader = (TernaryFunction<String, Integer, ImageView, UnitValue>) loadImage;
    }

    @Override
    public boolean areItemsTheSame(HistorySubscriptionItem2 oldItem, HistorySubscriptionItem2 newItem) {
        RuntimeChecks.checkParameter(oldItem, "oldItem");
        RuntimeChecks.checkParameter(newItem, "newItem");
        return RuntimeChecks.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public SubscriptionViewHolder createViewHolder(ViewGroup parent) {
        RuntimeChecks.checkParameter(parent, "parent");
        return new SubscriptionViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(SubscriptionViewHolder holder, HistorySubscriptionItem2 item) {
        RuntimeChecks.checkParameter(holder, "holder");
        RuntimeChecks.checkParameter(item, "item");
        holder.bind(item.getModel(), this.imageLoader);
    }
}
