package de.rendavia.mticket.response;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Presentation delegate for {@link NavigatingSmallItem}: a small cell that navigates on tap.
 */
public final class NavigatingSmallItemDelegate extends AdapterDelegate<NavigatingSmallItem, NavigatingSmallCellViewHolder> {

    public NavigatingSmallItemDelegate() {
        super(NavigatingSmallItem.class);
    }

    /**
     * Rows with the same text are the same row.
     */
    @Override
    public boolean isSameItem(@NonNull NavigatingSmallItem oldItem, @NonNull NavigatingSmallItem newItem) {
        return Intrinsics.areEqual(oldItem.getText(), newItem.getText());
    }

    @Override
    public void bindItem(@NonNull NavigatingSmallCellViewHolder holder, @NonNull NavigatingSmallItem item) {
        holder.bind(item);
    }

    @Override
    public NavigatingSmallCellViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new NavigatingSmallCellViewHolder(parent);
    }
}
