/*
 * Base for per-type adapters in a mixed RecyclerView list: subclasses handle one item class and
 * one view-holder type. The final methods take untyped holders and items from the owning list
 * adapter. They check the item class before calling the typed abstract hooks, so each delegate
 * sees only its own items.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDiffAdapter<ItemType, ViewHolderType extends RecyclerView.ViewHolder> {
    /**
     * Runtime class used for all isInstance checks, because the generic ItemType is erased at run
     * time.
     */
    private final Class<ItemType> itemClass;

    public ItemDiffAdapter(Class<ItemType> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        this.itemClass = clazz;
    }

    public abstract void bindItem(ViewHolderType viewHolder, ItemType item);

    public abstract ViewHolderType createViewHolder(ViewGroup viewGroup);

    /**
     * Default gives no partial-update payload, which means a changed item is rebound in full.
     */
    public Object getChangePayload(ItemType oldItem, ItemType newItem) {
        return null;
    }

    public abstract boolean isSameItem(ItemType oldItem, ItemType newItem);

    public void onViewAttached(ViewHolderType holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    public void onViewDetached(ViewHolderType holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    /**
     * The holder casts are unchecked, so the caller must pass only holders that this delegate's
     * createViewHolder built.
     */
    public final void attachViewHolder(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        onViewAttached((ViewHolderType) holder);
    }

    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The item is not type-checked here; callers are expected to have picked this delegate
        // with isItemType first.
        bindItem((ViewHolderType) holder, (ItemType) item);
    }

    public final void detachViewHolder(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        onViewDetached((ViewHolderType) holder);
    }

    public final Object getChangePayloadSafe(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // If either item belongs to another class, there is no payload, so the typed hook never
        // sees a foreign type.
        if (this.itemClass.isInstance(oldItem) && this.itemClass.isInstance(newItem)) {
            return getChangePayload((ItemType) oldItem, (ItemType) newItem);
        }
        return null;
    }

    public final boolean isItemType(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return this.itemClass.isInstance(item);
    }

    public final boolean isSameItemSafe(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Items of different classes are never the same item; for example a header and a ticket
        // row compare false without calling isSameItem.
        if (this.itemClass.isInstance(oldItem) && this.itemClass.isInstance(newItem)) {
            return isSameItem((ItemType) oldItem, (ItemType) newItem);
        }
        return false;
    }
}
