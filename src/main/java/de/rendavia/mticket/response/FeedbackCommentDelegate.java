/*
 * Adapter delegate for FeedbackListItem.Comment rows. It creates a CheckboxViewHolder per row and
 * hands each item to the holder's bind, which draws the form.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

/**
 * The comment form of the NPS feedback: a comment field, the contact check box and send.
 */
public final class FeedbackCommentDelegate extends ItemDiffAdapter<FeedbackListItem.Comment, CheckboxViewHolder> {

    public FeedbackCommentDelegate() {
        // The class token tells the base adapter that this delegate handles Comment items.
        super(FeedbackListItem.Comment.class);
    }

    @Override
    public boolean isSameItem(FeedbackListItem.Comment oldItem, FeedbackListItem.Comment newItem) {
        // Kotlin-style null checks; a null argument throws at once instead of failing inside the
        // holder.
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Identity is full equality: a comment whose text or checkbox state changed counts as a
        // different item.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public void bindItem(CheckboxViewHolder holder, FeedbackListItem.Comment item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override
    public CheckboxViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new CheckboxViewHolder(parent);
    }
}
