/*
 * Binds DriverItem entries to DriverViewHolder rows in an adapter, handing each holder the
 * image-loading callback supplied at construction. The base class receives DriverItem.class, and
 * isSameItem decides whether an old and a new entry count as the same row.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class BookingActionButtonDelegate extends AdapterDelegate<DriverItem, DriverViewHolder> {

    /**
     * Shared by every bind call. It is stored with its wildcard bounds removed by the
     * constructor's cast, so it can be passed straight to DriverViewHolder.bind.
     */
    private final Function3<String, Integer, ImageView, Unit> loadImage;

    public BookingActionButtonDelegate(Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        super(DriverItem.class);
        Checks.checkParameterNotNull(loadImage, "loadImage");
        this.loadImage = (Function3<String, Integer, ImageView, Unit>) loadImage;
    }

    @Override
    public boolean isSameItem(DriverItem oldItem, DriverItem newItem) {
        Checks.checkParameterNotNull(oldItem, "oldItem");
        Checks.checkParameterNotNull(newItem, "newItem");
        // Both id and name must match, so an entry whose name changed under the same id is
        // reported as a different item.
        return Checks.areEqual(oldItem.getId(), newItem.getId())
                && Checks.areEqual(oldItem.getName(), newItem.getName());
    }

    @Override
    public void bindItem(DriverViewHolder holder, DriverItem item) {
        Checks.checkParameterNotNull(holder, "holder");
        Checks.checkParameterNotNull(item, "item");
        holder.bind(item, this.loadImage);
    }

    @Override
    public DriverViewHolder createViewHolder(ViewGroup parent) {
        Checks.checkParameterNotNull(parent, "parent");
        return new DriverViewHolder(parent);
    }
}
