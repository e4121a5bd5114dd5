/*
 * Adapter delegate for VehicleGroupItem rows, registered with its superclass by item class. It
 * decides item identity from vehicle group ids, creates a WalkInfoViewHolder on each
 * createViewHolder call, and on bind passes the item together with the loadImage callback given at
 * construction to the holder.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ImageItemAdapterDelegate extends ItemDiffAdapter<VehicleGroupItem, WalkInfoViewHolder> {
    private final Function3<String, Integer, ImageView, Unit> loadImage;

    @Override
    public boolean isSameItem(VehicleGroupItem oldItem, VehicleGroupItem newItem) {
        Intrinsics.f(oldItem, "oldItem");
        Intrinsics.f(newItem, "newItem");
        // Only the vehicle group ids are passed to the comparison; no other field of the items
        // takes part in this check.
        return Intrinsics.b(oldItem.getVehicleGroup().getId(), newItem.getVehicleGroup().getId());
    }

    @Override
    public void bindItem(WalkInfoViewHolder holder, VehicleGroupItem item) {
        Intrinsics.f(holder, "holder");
        Intrinsics.f(item, "item");
        holder.bind(item, this.loadImage);
    }

    @Override
    public WalkInfoViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.f(parent, "parent");
        return new WalkInfoViewHolder(parent);
    }

    public ImageItemAdapterDelegate(Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        super(VehicleGroupItem.class);
        Intrinsics.f(loadImage, "loadImage");
        this.loadImage = (Function3<String, Integer, ImageView, Unit>) loadImage;
    }
}
