package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Binds VehicleItem rows to SharedVehicleViewHolder, passing along the image loader.
 */
public final class VehicleItemDelegate2 extends ItemDiffAdapter<VehicleItem, SharedVehicleViewHolder> {
    private final ComposableFunction3<String, Integer, ImageView, UnitValue> loadImage;

    public VehicleItemDelegate2(ComposableFunction3<? super String, ? super Integer, ? super ImageView, UnitValue> loadImage) {
        Intrinsics.f(loadImage, "loadImage");
        super(VehicleItem.class);
        this.loadImage = (ComposableFunction3<String, Integer, ImageView, UnitValue>)loadImage;
    }

    @Override
    public boolean isSameItem(VehicleItem oldItem, VehicleItem newItem) {
        Intrinsics.f(oldItem, "oldItem");
        Intrinsics.f(newItem, "newItem");
        // Rows match by vehicle id only, so a vehicle whose other fields change stays the same
        // row.
        return Intrinsics.b(oldItem.getVehicle().getId(), newItem.getVehicle().getId());
    }

    @Override
    public void bindItem(SharedVehicleViewHolder holder, VehicleItem item) {
        Intrinsics.f(holder, "holder");
        Intrinsics.f(item, "item");
        holder.bind(item, this.loadImage);
    }

    @Override
    public SharedVehicleViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.f(parent, "parent");
        return new SharedVehicleViewHolder(parent);
    }
}
