/*
 * Adapts search rows for a list that diffs its items: createViewHolder makes a
 * SearchRowViewHolder, bindItem unpacks every field of the item into its bind call, and isSameItem
 * decides identity.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

/**
 * Point-on-map and current-location rows of the location search list; a row is the same item
 * while its icon and title stay.
 */
public final class CurrentLocationDelegate extends ItemDiffAdapter<SearchRowItem, SearchRowViewHolder> {
    public CurrentLocationDelegate() {
        super(SearchRowItem.class);
    }

    @Override
    public boolean isSameItem(SearchRowItem oldItem, SearchRowItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Icon and both title forms must match. A row that keeps its icon and title but gets a new
        // subtitle or click handler stays the same row, while a new title makes it a different
        // one.
        return oldItem.getDrawableRes() == newItem.getDrawableRes()
                && Intrinsics.areEqual(oldItem.getTitleRes(), newItem.getTitleRes())
                && Intrinsics.areEqual(oldItem.getTitleString(), newItem.getTitleString());
    }

    @Override
    public void bindItem(SearchRowViewHolder holder, SearchRowItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item.getDrawableRes(), item.getTitleRes(), item.getTitleString(), item.getSubtitleRes(), item.getSubtitleString(), item.getOnClick(), item.getOnRecentOverflowClick());
    }

    @Override
    public SearchRowViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new SearchRowViewHolder(parent);
    }
}
