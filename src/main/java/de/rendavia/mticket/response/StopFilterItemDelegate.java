/*
 * Rows are matched across list updates by name alone, and each row is bound by handing the whole
 * model to the holder. Each holder wraps a fresh WaypointItemBinding inflated from the parent's
 * context.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Adapter delegate that binds each WaypointViewModel row to a WaypointDelegate.ViewHolder.
 */
public final class StopFilterItemDelegate extends ItemDiffAdapter<WaypointViewModel, WaypointDelegate.ViewHolder> {

    public StopFilterItemDelegate() {
        super(WaypointViewModel.class);
    }

    @Override
    public boolean isSameItem(WaypointViewModel oldItem, WaypointViewModel newItem) {
        Intrinsics.f(oldItem, "oldItem");
        Intrinsics.f(newItem, "newItem");
        // Two rows with the same name count as the same item even when their other fields differ.
        return Intrinsics.b(oldItem.getName(), newItem.getName());
    }

    @Override
    public void bindItem(WaypointDelegate.ViewHolder holder, WaypointViewModel item) {
        Intrinsics.f(holder, "holder");
        Intrinsics.f(item, "item");
        holder.bind(item);
    }

    @Override
    public WaypointDelegate.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.f(parent, "parent");
        // The view is inflated against parent to get its layout params, but it is not attached to
        // it.
        return new WaypointDelegate.ViewHolder(WaypointItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
