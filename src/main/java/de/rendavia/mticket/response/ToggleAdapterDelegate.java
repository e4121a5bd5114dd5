/*
 * Adapter delegate for WheelchairFilter items. createViewHolder builds a WheelchairViewHolder for
 * the parent view, and bindItem hands each item and the stored onToggle to that holder, so every
 * toggle reaches the function given at construction.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleAdapterDelegate extends ItemDiffAdapter<WheelchairFilter, WheelchairViewHolder> {
    private final Function1<Boolean, Unit> onToggle;

    public ToggleAdapterDelegate(Function1<? super Boolean, Unit> onToggle) {
        super(WheelchairFilter.class);
        Intrinsics.f(onToggle, "onToggle");
        this.onToggle = (Function1<Boolean, Unit>) onToggle;
    }

    /**
     * Returns true for every pair, so any two WheelchairFilter items count as the same item.
     */
    @Override
    public boolean isSameItem(WheelchairFilter wheelchairFilter, WheelchairFilter wheelchairFilter2) {
        Intrinsics.f(wheelchairFilter, "oldItem");
        Intrinsics.f(wheelchairFilter2, "newItem");
        return true;
    }

    @Override
    public void bindItem(WheelchairViewHolder wheelchairViewHolder, WheelchairFilter wheelchairFilter) {
        Intrinsics.f(wheelchairViewHolder, "holder");
        Intrinsics.f(wheelchairFilter, "item");
        wheelchairViewHolder.bind(wheelchairFilter, this.onToggle);
    }

    @Override
    public WheelchairViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.f(viewGroup, "parent");
        return new WheelchairViewHolder(viewGroup);
    }
}
