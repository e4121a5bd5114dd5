/*
 * Hosts a Compose UI inside a RecyclerView item: the holder wraps a ComposeView, and bind sets its
 * content to a lambda chain that applies the app theme and then draws the mobility budget overview
 * for the given model.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function2;

@StabilityInferred(parameters = 0)
public final class AccountMobilityBudgetViewHolder extends RecyclerView.ViewHolder {
    private final ComposeView composeView;

    public AccountMobilityBudgetViewHolder(ComposeView composeView) {
        super(composeView);
        Intrinsics.checkNotNullParameter(composeView, "composeView");
        this.composeView = composeView;
        // Disposes the composition only when the view tree's lifecycle is destroyed, not when the
        // item view is detached during recycling.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
    }

    public final void bind(BudgetUiModel budgetUiModel) {
        Intrinsics.checkNotNullParameter(budgetUiModel, "accountMobilityBudgetOverviewData");

        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-985533296, true, new BudgetOverviewContent(budgetUiModel)));

    }

    public final ComposeView getComposeView() {
        return composeView;
    }

}
