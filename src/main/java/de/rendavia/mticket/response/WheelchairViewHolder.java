/*
 * RecyclerView row holding a switch for the wheelchair-accessible-only filter. bind sets the
 * switch from the item and installs click listeners on both the whole row and the switch. Each
 * listener reports the negation of the bound item's value, not the switch's own state. The caller
 * must therefore rebind with the updated item after each toggle. Otherwise the captured item is
 * stale, and repeated clicks report the same value again.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.ridehailing.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WheelchairViewHolder extends RecyclerView.ViewHolder {
    public WheelchairViewHolder(ViewGroup parent) {
        // The layout is inflated without attaching, because RecyclerView attaches item views
        // itself.
        super(ViewExtensionsKt2.inflateView(parent, R.layout.ride_hailing_cell_wheelchair, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    /**
     * The new value is taken from the item captured at bind time.
     */
    private static final void onContainerToggle(Function1 onToggle, WheelchairFilter item, View view) {
        Intrinsics.checkNotNullParameter(onToggle, "$onToggle");
        Intrinsics.checkNotNullParameter(item, "$item");
        onToggle.invoke(Boolean.valueOf(!item.getWheelchairAccessibleOnly()));
    }

    private static final void onSwitchToggle(Function1 onToggle, WheelchairFilter item, View view) {
        Intrinsics.checkNotNullParameter(onToggle, "$onToggle");
        Intrinsics.checkNotNullParameter(item, "$item");
        onToggle.invoke(Boolean.valueOf(!item.getWheelchairAccessibleOnly()));
    }

    public final void bind(WheelchairFilter item, Function1<? super Boolean, Unit> onToggle) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(onToggle, "onToggle");
        View itemView = this.itemView;
        ((SwitchCompat) itemView.findViewById(R.id.toggle)).setChecked(item.getWheelchairAccessibleOnly());
        // Each bind replaces both listeners, so a recycled holder stops calling the previous
        // item's callback.
        itemView.setOnClickListener(view -> onContainerToggle(onToggle, item, view));
        ((SwitchCompat) itemView.findViewById(R.id.toggle)).setOnClickListener(view -> onSwitchToggle(onToggle, item, view));
    }
}
