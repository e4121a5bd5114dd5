/*
 * Shows BudgetUiModel items in list rows backed by a ComposeView. It builds each holder around a
 * new ComposeView, binds items through the holder, and disposes the composition when the row view
 * is detached.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.platform.ComposeView;

@StabilityInferred(parameters = 0)
public final class ComposeItemDelegate extends ItemDiffAdapter<BudgetUiModel, AccountMobilityBudgetViewHolder> {
    public ComposeItemDelegate() {
        super(BudgetUiModel.class);
    }

    @Override
    public void bindItem(AccountMobilityBudgetViewHolder holder, BudgetUiModel item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override
    public boolean isSameItem(BudgetUiModel oldItem, BudgetUiModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Sameness uses full equals() rather than an id comparison.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public AccountMobilityBudgetViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Each holder gets a fresh ComposeView built with no XML attributes and no default style.
        return new AccountMobilityBudgetViewHolder(new ComposeView(context, null, 0));
    }

    @Override
    public void onViewDetached(AccountMobilityBudgetViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Frees the row's composition when its view is detached.
        holder.getComposeView().disposeComposition();
    }
}
