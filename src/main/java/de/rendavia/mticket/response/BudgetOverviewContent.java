/*
 * Composable lambda that is set as the item's content: it wraps the inner content lambda in
 * AppTheme and passes along the budget model captured at construction.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class BudgetOverviewContent extends Lambda implements Function2 {
    final BudgetUiModel budgetUiModel;

    /**
     * Untyped Function2 entry point; it unboxes the change flags and delegates to the typed
     * overload.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(Composer composer, int changed) {
        // skip when the inputs are unchanged and recomposition may be skipped
        if (((changed & 0xb) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AppThemeComposables.AppTheme(
                    (Function2) ComposableLambdaKt.composableLambda(composer, -819895456, true, new BudgetOverviewInnerContent(budgetUiModel)), composer,
                    6);
        }
    }

    BudgetOverviewContent(BudgetUiModel budgetUiModel) {
        super(2);
        this.budgetUiModel = budgetUiModel;
    }
}
