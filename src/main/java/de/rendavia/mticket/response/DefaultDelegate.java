package de.rendavia.mticket.response;

import android.view.ViewGroup;

/**
 * Shows the {@link EmptyStateContent} items of a list. A list has one empty state at a time, so
 * any two of them are the same item whose content may change.
 */
public final class DefaultDelegate extends AdapterDelegate<EmptyStateContent, EmptyStateViewHolder> {
    public DefaultDelegate() {
        super(EmptyStateContent.class);
    }

    @Override
    public void bindItem(EmptyStateViewHolder holder, EmptyStateContent item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item.getContent(), item.getTopPaddingEnabled(), item.getShowTopDivider(), item.getShowBottomDivider(), item.getShowBackground());
    }

    @Override
    public EmptyStateViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new EmptyStateViewHolder(parent);
    }

    @Override
    public boolean isSameItem(EmptyStateContent oldItem, EmptyStateContent newItem) {
        return true;
    }
}
