/*
 * Innermost composable of the budget item: run inside AppTheme, it renders MobilityBudgetOverview
 * for the captured model and skips that call when recomposition can be skipped.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class BudgetOverviewInnerContent extends Lambda implements Function2 {
    final BudgetUiModel budgetUiModel;

    /**
     * Boxed entry point; the returned Unit is what Function2 callers receive.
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
            MobilityBudgetOverviewKt.MobilityBudgetOverview(budgetUiModel, composer, 0);
        }
    }

    BudgetOverviewInnerContent(BudgetUiModel budgetUiModel) {
        // Arity 2 matches Function2: a Composer and the change flags.
        super(2);
        this.budgetUiModel = budgetUiModel;
    }
}
