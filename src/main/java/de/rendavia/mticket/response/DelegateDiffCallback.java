/*
 * Supplies DiffUtil with the old and new item lists of a DelegatingAdapter so it can compute list
 * updates. Content equality is plain equals. Item identity and change payloads are asked of the
 * ItemDiffAdapter that claims the old item, which is found through the adapter's static accessors.
 */
package de.rendavia.mticket.response;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class DelegateDiffCallback extends DiffUtil.Callback {
    final DelegatingAdapter adapter;
    final List<Object> newItems;
    final List<Object> oldItems;

    DelegateDiffCallback(List<? extends Object> oldItems, List<? extends Object> newItems, final DelegatingAdapter delegatingAdapter) {
        this.oldItems = (List<Object>) oldItems;
        this.newItems = (List<Object>) newItems;
        this.adapter = delegatingAdapter;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldItems.get(oldItemPosition);
        Object newItem = this.newItems.get(newItemPosition);
        // A matching reference short-circuits the check, so no delegate is looked up.
        if (oldItem == newItem) {
            return true;
        }
        // The delegate is chosen by the old item only. findAdapterPosition throws
        // IllegalArgumentException when no delegate accepts the item, so every item in either list
        // must be claimed by a delegate.
        return DelegatingAdapter.access$getAdapters$p(this.adapter)[DelegatingAdapter.access$findAdapterPosition(this.adapter, oldItem)].isSameItemSafe(oldItem, newItem);
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldItems.get(oldItemPosition);
        Object newItem = this.newItems.get(newItemPosition);
        Object changePayloadSafe = DelegatingAdapter.access$getAdapters$p(this.adapter)[DelegatingAdapter.access$findAdapterPosition(this.adapter, oldItem)].getChangePayloadSafe(oldItem, newItem);
        // A null payload from the delegate falls back to DiffUtil's default, which is also null
        // and means a full rebind of that row.
        return changePayloadSafe == null ? super.getChangePayload(oldItemPosition, newItemPosition) : changePayloadSafe;
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }
}
