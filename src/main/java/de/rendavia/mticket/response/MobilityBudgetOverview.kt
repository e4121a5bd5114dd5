/*
 * Shows one budget card built from a single BudgetUiModel: a bold heading, the amount, a progress
 * bar and a line about when the budget renews. It holds no state of its own, so every
 * recomposition draws exactly what the model passed in holds. Colours, type styles and spacing
 * come from AppTheme, InterFontFamilies and Spacing.
 */
package de.rendavia.mticket.response

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vallato.home.R

@Composable
fun MobilityBudgetOverview(accountMobilityBudgetOverviewData: BudgetUiModel) {
    Surface {
        Column(
            modifier = Modifier.padding(
                horizontal = Spacing.spacingL, vertical = Spacing.spacingS
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.MOBILITY_BUDGET_YOUR_BUDGET),
                color = AppTheme.colors.primary,
                style = InterFontFamilies.bold(AppTheme.typography.headline)
            )

            // The Spacers carry all vertical gaps between the rows, because Arrangement.Top adds
            // no spacing of its own.
            Spacer(modifier = Modifier.height(Spacing.spacingXxs))

            Text(
                text = accountMobilityBudgetOverviewData.amount,
                color = AppTheme.colors.primary,
                style = AppTheme.typography.title
            )

            Spacer(modifier = Modifier.height(Spacing.spacingM))

            // progress is read as a fraction, so 0.25 fills a quarter of the width. Clipping after
            // height rounds the 4 dp bar, and a 12 dp radius exceeds half its height, so its ends
            // come out fully round.
            LinearProgressIndicator(
                progress = accountMobilityBudgetOverviewData.progress,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
                    .clip(RoundedCornerShape(12.dp)),
                color = AppTheme.colors.primary,
                backgroundColor = AppTheme.colors.progress.track
            )

            Spacer(modifier = Modifier.height(Spacing.spacingS))

            // Picks the text from daysUntilRenewal. null gives the unknown-cycle text and exactly
            // 1 the singular form. Any other value, 0 and negatives included, gives the plural
            // form, so 3 yields the DAYS string formatted with 3.
            Text(
                text = when (val days = accountMobilityBudgetOverviewData.daysUntilRenewal) {
                    null -> stringResource(R.string.MOBILITY_BUDGET_CYCLE_UNKNOWN)

                    1 -> stringResource(
                        R.string.MOBILITY_BUDGET_CYCLE_WILL_RENEW_IN_DAY,
                        days
                    )

                    else -> stringResource(R.string.MOBILITY_BUDGET_CYCLE_WILL_RENEW_IN_DAYS, days)
                },
                color = AppTheme.colors.secondary,
                style = AppTheme.typography.headline
            )
        }
    }
}
