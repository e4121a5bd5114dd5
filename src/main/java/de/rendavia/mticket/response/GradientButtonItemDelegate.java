/*
 * Adapter delegate for GradientButtonItem rows, registering that class with ItemDiffAdapter. Two
 * rows count as the same item when their button types match. createViewHolder builds an
 * AccountLoginViewHolder from the parent, and bindItem hands the whole item to that holder.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Adapter delegate for gradient-button rows.
 */
@StabilityInferred(parameters = 0)
public final class GradientButtonItemDelegate extends ItemDiffAdapter<GradientButtonItem, AccountLoginViewHolder> {
    public GradientButtonItemDelegate() {
        super(GradientButtonItem.class);
    }

    @Override
    public boolean isSameItem(GradientButtonItem gradientButtonItem, GradientButtonItem gradientButtonItem2) {
        Intrinsics.f(gradientButtonItem, "oldItem");
        Intrinsics.f(gradientButtonItem2, "newItem");
        // Identity rests on the button type alone, so two rows with the same type are the same row
        // even when appName or onClick differ.
        return gradientButtonItem.getButtonType() == gradientButtonItem2.getButtonType();
    }

    @Override
    public void bindItem(AccountLoginViewHolder accountLoginViewHolder, GradientButtonItem gradientButtonItem) {
        Intrinsics.f(accountLoginViewHolder, "holder");
        Intrinsics.f(gradientButtonItem, "item");
        accountLoginViewHolder.bind(gradientButtonItem);
    }

    @Override
    public AccountLoginViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.f(viewGroup, "parent");
        return new AccountLoginViewHolder(viewGroup);
    }
}
