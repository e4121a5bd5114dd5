/*
 * Turns each StopSearchItem into a StopMediumViewHolder row. createViewHolder builds the holder on
 * the parent, and bindItem passes the item's prepared cell model together with the one loader
 * given at construction, so every row loads stop images the same way.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Stop row delegate of the location search lists: binds the medium stop cell and loads the stop's
 * transport image; rows are the same item when their stop ids match.
 */
public final class StopImageDelegate extends ItemDiffAdapter<StopSearchItem, StopMediumViewHolder> {
    /**
     * Shared by every row and passed unchanged to each holder on bind.
     */
    private final Function3<? super ImageResource, ? super Integer, ? super ImageView, Unit> loadStopImage;

    public StopImageDelegate(Function3<? super ImageResource, ? super Integer, ? super ImageView, Unit> loadStopImage) {
        super(StopSearchItem.class);
        Intrinsics.checkNotNullParameter(loadStopImage, "loadStopImage");
        this.loadStopImage = loadStopImage;
    }

    @Override
    public boolean isSameItem(StopSearchItem oldItem, StopSearchItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Identity is the autocomplete location's id alone, so a row whose cell model changes but
        // keeps its id still counts as the same item.
        return Intrinsics.areEqual(oldItem.getLocation().getId(), newItem.getLocation().getId());
    }

    @Override
    public void bindItem(StopMediumViewHolder holder, StopSearchItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item.getModel(), this.loadStopImage);
    }

    @Override
    public StopMediumViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new StopMediumViewHolder(parent);
    }
}
