/*
 * Shows SharingBooking entries through ItemDiffAdapter, creating a SharedVehicleBookingViewHolder
 * for each row. Each row is bound with its item plus the image loader and navigator supplied at
 * construction.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallato.core.model.SharingBooking;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SharingBookingAdapter extends ItemDiffAdapter<SharingBooking, SharedVehicleBookingViewHolder> {
    private final Function3<String, Integer, ImageView, Unit> loadImage;
    private final CompositeNavigator navigator;

    public SharingBookingAdapter(Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage, CompositeNavigator navigator) {
        super(SharingBooking.class);
        Intrinsics.f(loadImage, "loadImage");
        Intrinsics.f(navigator, "navigator");
        // The loader is stored under its exact Function3 type. The same loader and navigator are
        // passed to every bind.
        this.loadImage = (Function3<String, Integer, ImageView, Unit>) loadImage;
        this.navigator = navigator;
    }

    @Override
    public boolean isSameItem(SharingBooking oldItem, SharingBooking newItem) {
        Intrinsics.f(oldItem, "oldItem");
        Intrinsics.f(newItem, "newItem");
        // Row identity rests on the two bookings' getId() values alone; no other booking field is
        // consulted.
        return Intrinsics.b(oldItem.getId(), newItem.getId());
    }

    @Override
    public void bindItem(SharedVehicleBookingViewHolder holder, SharingBooking item) {
        Intrinsics.f(holder, "holder");
        Intrinsics.f(item, "item");
        holder.bind(item, this.loadImage, this.navigator);
    }

    @Override
    public SharedVehicleBookingViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.f(parent, "parent");
        return new SharedVehicleBookingViewHolder(parent);
    }
}
