package de.rendavia.mticket.response;

import android.view.ViewGroup;

/**
 * Adapter delegate that binds each WaypointViewModel row to a WaypointViewHolder.
 */
public final class StopFilterItemDelegate extends ItemDiffAdapter<WaypointViewModel, WaypointViewHolder> {

    public StopFilterItemDelegate() {
        super(WaypointViewModel.class);
    }

    @Override
    public boolean isSameItem(WaypointViewModel oldItem, WaypointViewModel newItem) {
        Intrinsics.f(oldItem, "oldItem");
        Intrinsics.f(newItem, "newItem");
        // Row identity is the name alone, so two waypoints with the same name count as the same
        // item even if other fields differ.
        return Intrinsics.b(oldItem.getName(), newItem.getName());
    }

    @Override
    public void bindItem(WaypointViewHolder holder, WaypointViewModel item) {
        Intrinsics.f(holder, "holder");
        Intrinsics.f(item, "item");
        holder.bind(item);
    }

    @Override
    public WaypointViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.f(parent, "parent");
        return new WaypointViewHolder(parent);
    }
}
