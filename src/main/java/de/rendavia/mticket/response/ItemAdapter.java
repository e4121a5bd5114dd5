/*
 * List adapter for a single stateless item that shows a progress view holder.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ItemAdapter extends ItemDiffAdapter<ItemAdapter.DiffKey, ProgressViewHolder> {

    @StabilityInferred(parameters = 0)
    public static final class DiffKey {
        /**
         * Sole value; a list holds this instance to display the progress row.
         */
        public static final DiffKey INSTANCE = new DiffKey();

        private DiffKey() {
        }
    }

    public ItemAdapter() {
        super(DiffKey.class);
    }

    @Override
    public boolean isSameItem(DiffKey oldItem, DiffKey newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Always true for the single instance.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public ProgressViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ProgressViewHolder(parent);
    }

    @Override
    public void bindItem(ProgressViewHolder holder, DiffKey item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
    }
}
