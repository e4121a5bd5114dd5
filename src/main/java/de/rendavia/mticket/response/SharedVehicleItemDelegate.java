/*
 * Supplies the list adapter with rows for VehicleItem: createViewHolder builds a
 * SharedVehicleViewHolder on the parent, isSameItem decides row identity, and bindItem hands each
 * item to its holder together with the image-loading callback given once at construction.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Binds VehicleItem rows to SharedVehicleViewHolder, passing along the image loader.
 */
public final class SharedVehicleItemDelegate extends ItemDiffAdapter<VehicleItem, SharedVehicleViewHolder> {
    private final Function3<String, Integer, ImageView, Unit> loadImage;

    public SharedVehicleItemDelegate(Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        super(VehicleItem.class);
        Intrinsics.f(loadImage, "loadImage");
        // The wildcard callback type is narrowed by an unchecked cast so it can be passed straight
        // to each holder's bind.
        this.loadImage = (Function3<String, Integer, ImageView, Unit>)loadImage;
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
        // The same loader object goes to every row that is bound.
        holder.bind(item, this.loadImage);
    }

    @Override
    public SharedVehicleViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.f(parent, "parent");
        return new SharedVehicleViewHolder(parent);
    }
}
