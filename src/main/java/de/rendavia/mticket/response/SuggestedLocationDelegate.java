/*
 * Binds FavoriteActionItem rows to SearchRowViewHolder. Each bind forwards the item's icon, its
 * title and subtitle (each as a resource and as a string) and its click, overflow click and
 * overflow item click handlers. The holder decides which forms it shows.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

/**
 * Favorite rows of the location search list; a row is the same item while its title stays.
 */
public final class SuggestedLocationDelegate extends ItemDiffAdapter<FavoriteActionItem, SearchRowViewHolder> {
    public SuggestedLocationDelegate() {
        super(FavoriteActionItem.class);
    }

    @Override
    public boolean isSameItem(FavoriteActionItem oldItem, FavoriteActionItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Both title forms must match, so two rows with the same title string but different title
        // resources count as different items.
        return Intrinsics.areEqual(oldItem.getTitleRes(), newItem.getTitleRes())
                && Intrinsics.areEqual(oldItem.getTitleString(), newItem.getTitleString());
    }

    @Override
    public void bindItem(SearchRowViewHolder holder, FavoriteActionItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item.getDrawableRes(), item.getTitleRes(), item.getTitleString(), item.getSubtitleRes(), item.getSubtitleString(), item.getOnClick(), item.getOnFavoriteOverflowClick(),
                item.getOnFavoriteOverflowItemClick());
    }

    @Override
    public SearchRowViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new SearchRowViewHolder(parent);
    }
}
