/*
 * Handles TextItem rows in a diffing list adapter. It creates a TextItemViewHolder for each new
 * row, binds an item by passing it to the holder, and reports two items as the same only when both
 * key and text match.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

public final class TextItemDelegate extends ItemDiffAdapter<TextItem, TextItemViewHolder> {
    public TextItemDelegate() {
        super(TextItem.class);
    }

    @Override
    public boolean isSameItem(TextItem oldItem, TextItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Texts are compared as Strings, so different CharSequence objects with equal characters
        // match. Two items with key "a" and null text on both sides also count as the same.
        if (Intrinsics.areEqual(oldItem.getKey(), newItem.getKey())) {
            CharSequence text = oldItem.getText();
            String oldText = text == null ? null : text.toString();
            text = newItem.getText();
            if (Intrinsics.areEqual(oldText, text == null ? null : text.toString())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void bindItem(TextItemViewHolder holder, TextItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override
    public TextItemViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The holder receives the parent itself, so any view inflation happens inside
        // TextItemViewHolder.
        return new TextItemViewHolder(parent);
    }
}
