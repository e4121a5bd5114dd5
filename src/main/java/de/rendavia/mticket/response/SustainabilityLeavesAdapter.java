/*
 * Shows one row of sustainability leaves in a RecyclerView list through an AdapterDelegate. Each
 * SustainabilityLeavesItem gives the number of active leaves as its index, plus an optional info
 * callback. The view holder inflates its binding, sets the active leaves, hides the info icon when
 * there is no callback, and wires the icon's click to that callback.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.ui.atom.IconV2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SustainabilityLeavesAdapter extends AdapterDelegate<SustainabilityLeavesAdapter.SustainabilityLeavesItem, SustainabilityLeavesAdapter.SustainabilityLeavesViewHolder> {

    public SustainabilityLeavesAdapter() {
        super(SustainabilityLeavesItem.class);
    }

    /**
     * Items count as the same entry when their indexes match; unlike equals, this does not compare
     * the callback.
     */
    @Override
    public boolean isSameItem(SustainabilityLeavesItem oldItem, SustainabilityLeavesItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getIndex() == newItem.getIndex();
    }

    /**
     * All view work is passed to the holder's bind.
     */
    @Override
    public void bindItem(SustainabilityLeavesViewHolder viewHolder, SustainabilityLeavesItem item) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        viewHolder.bind(item);
    }

    @Override
    public SustainabilityLeavesViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new SustainabilityLeavesViewHolder(parent);
    }

    public static final class SustainabilityLeavesViewHolder extends RecyclerView.ViewHolder {
        private final SustainabilityLeavesBinding binding;

        public SustainabilityLeavesViewHolder(SustainabilityLeavesBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Runs on icon clicks and has no effect when the item has no callback.
         */
        private static final void handleInfoClick(SustainabilityLeavesItem item, View it) {
            Intrinsics.checkNotNullParameter(item, "$item");
            Function0<Unit> onInfoClick = item.getOnInfoClick();
            if (onInfoClick != null) {
                onInfoClick.invoke();
            }
        }

        /**
         * The listener is replaced on every bind, so a recycled holder calls the callback of the
         * item it now shows.
         */
        public final void bind(SustainabilityLeavesItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            SustainabilityLeavesBinding sustainabilityLeavesBinding = this.binding;
            sustainabilityLeavesBinding.sustainabilityLeaves.setActiveLeaves(item.getIndex());
            IconV2 sustainabilityInfo = sustainabilityLeavesBinding.sustainabilityInfo;
            Intrinsics.checkNotNullExpressionValue(sustainabilityInfo, "sustainabilityInfo");
            // The icon is set gone when onInfoClick is null.
            ViewVisibility.setGoneIf(sustainabilityInfo, item.getOnInfoClick() == null);
            sustainabilityLeavesBinding.sustainabilityInfo.setOnClickListener(view -> {
                SustainabilityLeavesAdapter.SustainabilityLeavesViewHolder.handleInfoClick(item, view);
            });
        }

        /**
         * Builds the holder from a parent by inflating a new binding for it.
         */
        public SustainabilityLeavesViewHolder(ViewGroup parent) {
            this(inflateBinding(parent));
        }

        /**
         * Inflates with attachToRoot set to false because the RecyclerView adds the item view
         * itself.
         */
        private static SustainabilityLeavesBinding inflateBinding(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            SustainabilityLeavesBinding sustainabilityLeavesBinding = SustainabilityLeavesBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(sustainabilityLeavesBinding,
                    "inflate(\n               …      false\n            )");
            return sustainabilityLeavesBinding;
        }
    }

    /**
     * Immutable list entry; its index drives both setActiveLeaves and item identity.
     */
    public static final class SustainabilityLeavesItem {
        private final int index;
        private final Function0<Unit> onInfoClick;

        public SustainabilityLeavesItem(int index, Function0<Unit> onInfoClick) {
            this.index = index;
            this.onInfoClick = onInfoClick;
        }

        public final Function0<Unit> getOnInfoClick() {
            return this.onInfoClick;
        }

        public final int getIndex() {
            return this.index;
        }

        /**
         * Compares the callback with Intrinsics.areEqual, so two items with equal indexes but
         * distinct callback objects differ unless the callback's own equals says they match.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SustainabilityLeavesItem)) {
                return false;
            }
            SustainabilityLeavesItem sustainabilityLeavesItem = (SustainabilityLeavesItem) other;
            return this.index == sustainabilityLeavesItem.index && Intrinsics.areEqual(this.onInfoClick,
                                                                                       sustainabilityLeavesItem.onInfoClick);
        }

        /**
         * 31 * index plus the callback's hash, or 0 when it is null: index 3 with no callback
         * gives 93.
         */
        @Override
        public int hashCode() {
            int i = this.index * 31;
            Function0<Unit> function0 = this.onInfoClick;
            return i + (function0 == null ? 0 : function0.hashCode());
        }

        @Override
        public String toString() {
            return "SustainabilityLeavesItem(index=" + this.index + ", onInfoClick=" + this.onInfoClick + ")";
        }
    }
}
