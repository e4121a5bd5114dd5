/*
 * Draws the Compose cards for a vehicle subscription: one clickable, raised card with a status
 * section stacked above a vehicle details row. SubscriptionCard passes the item's status to
 * SubscriptionStatusContent and the item's vehicle data to VehicleInformationRow.
 * SubscriptionStatusContent picks a layout by TicketState subtype: a date info card, a progress
 * card with start and end dates, a coloured banner, or nothing. Every value arrives already
 * formatted as a string, except the progress fraction. Colours and type come from the aliased card
 * theme, and spacing comes from DimensionTokens and the aliased spacing tokens.
 */
package de.rendavia.mticket.response

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.vallato.ui.R
import de.rendavia.mticket.response.SubscriptionCardTheme as MticketTheme
import de.rendavia.mticket.response.SubscriptionSpacingTokens as SpacingTokens

/**
 * Shows a label, an icon beside the remaining time, a progress bar and then the start and end
 * dates on one line. Progress is handed straight to LinearProgressIndicator as a fraction of the
 * bar, so 0.25 fills a quarter of its width.
 */
@Composable
fun SubscriptionProgressCard(
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier,
    body: String,
    @DrawableRes iconRes: Int,
    startDate: String,
    endDate: String,
    remainingTime: String,
    progress: Float
) {
    // Bottom padding is zero here because the trailing spacingS Spacer at the end of this column
    // gives the bottom inset.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MticketTheme.colors.cardBackground)
            .padding(
                start = DimensionTokens.spacingL,
                top = DimensionTokens.spacingL,
                end = DimensionTokens.spacingL,
                bottom = 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets this text column take all the width the row has left, which wraps a
            // long label instead of overflowing it.
            Column(
                modifier = modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = body,
                    color = MticketTheme.colors.text,
                    style = MticketTheme.typography.body
                )

                // Only a small spacingXxs gap, so the remaining-time line reads as part of the
                // label above it.
                Spacer(modifier = Modifier.height(DimensionTokens.spacingXxs))

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The null contentDescription marks the icon as decorative, so accessibility
                    // services skip it and the remaining-time text carries the meaning.
                    Icon(
                        painter = painterResource(id = iconRes),
                        contentDescription = null,
                        tint = MticketTheme.colors.text,
                    )

                    Spacer(modifier = Modifier.width(DimensionTokens.spacingXxs))

                    Text(
                        text = remainingTime,
                        color = MticketTheme.colors.text,
                        style = MticketTheme.typography.caption
                    )
                }
            }
        }

        // Separates the text block from the progress bar.
        Spacer(modifier = Modifier.height(DimensionTokens.spacingS))

        LinearProgressIndicator(
            progress = progress,
            modifier = modifier
                .fillMaxWidth(),
            color = MticketTheme.colors.progress,
            backgroundColor = MticketTheme.colors.progressTrack
        )

        // A larger spacingXl gap sets the date labels apart from the bar.
        Spacer(modifier = Modifier.height(DimensionTokens.spacingXl))

        // Each date gets weight(1f), so each takes half the row: the start date sits left-aligned
        // in its half and the end date right-aligned in its half, and a long date wraps inside its
        // own half.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = startDate,
                modifier = Modifier.weight(1f),
                color = MticketTheme.colors.text,
                style = MticketTheme.typography.body,
                textAlign = TextAlign.Start
            )

            Text(
                text = endDate,
                modifier = Modifier.weight(1f),
                color = MticketTheme.colors.text,
                style = MticketTheme.typography.body,
                textAlign = TextAlign.End
            )
        }
        // Gives the bottom inset that the column's padding leaves at zero.
        Spacer(modifier = Modifier.height(DimensionTokens.spacingS))
    }
}

/**
 * A single label with an icon and a date. The caller's colour fills the outer row, but the inner
 * column paints cardBackground over its own area, so the caller's colour shows only in the padded
 * frame around it.
 */
@Composable
fun InfoCard(
    body: String,
    @DrawableRes iconRes: Int,
    color: Color,
    startDate: String,
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color)
            .padding(
                start = DimensionTokens.spacingL,
                top = DimensionTokens.spacingL,
                end = DimensionTokens.spacingL,
                bottom = DimensionTokens.spacingS
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MticketTheme.colors.cardBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = body,
                color = MticketTheme.colors.text,
                style = MticketTheme.typography.body
            )

            // Top padding, not a Spacer, puts the small gap between the label and the icon line.
            Row(
                modifier = Modifier.padding(top = DimensionTokens.spacingXxs),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    tint = MticketTheme.colors.text,
                )
                // The spacingXl start padding opens the space between the icon and the date.
                Text(
                    text = startDate,
                    modifier = Modifier.padding(
                        start = DimensionTokens.spacingXl,
                    ),
                    color = MticketTheme.colors.text,
                    style = MticketTheme.typography.caption,
                )
            }
        }
    }
}

/**
 * A banner with an icon and title on one line and an explanation below, all on the colour the
 * caller passes. Both texts use the theme text colour whatever the background is.
 */
@Composable
fun StatusBanner(
    title: String,
    body: String,
    color: Color,
    @DrawableRes iconRes: Int,
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier
) {
    // Bottom padding is zero because the body text adds its own spacingS bottom padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color)
            .padding(
                start = DimensionTokens.spacingL,
                top = DimensionTokens.spacingL,
                end = DimensionTokens.spacingL,
                bottom = 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacingXl bottom padding separates the heading line from the body text.
        Row(
            modifier = Modifier.padding(bottom = DimensionTokens.spacingXl),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = MticketTheme.colors.text,
            )
            // The caption style is used for the title here, the same as for the dates in the other
            // cards.
            Text(
                text = title,
                modifier = Modifier.padding(
                    start = (DimensionTokens.spacingXl),
                ),
                color = MticketTheme.colors.text,
                style = MticketTheme.typography.caption,
            )
        }
        Text(
            text = body,
            modifier = Modifier.padding(
                bottom = DimensionTokens.spacingS,
            ),
            color = MticketTheme.colors.text,
            style = MticketTheme.typography.body,
        )
    }
}

/**
 * Picks the status section for a card from the TicketState it is given.
 */
@Composable
fun SubscriptionStatusContent(status: TicketState) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The is-branches smart-cast status, so the date, remaining-time and progress fields of
        // Accepted and Active can be read. The object states are matched by equality against their
        // INSTANCE.
        when (status) {
            is TicketState.Accepted -> InfoCard(
                body = stringResource(id = R.string.SERVICE_SUBSCRIPTIONS_STARTS_ON),
                color = MticketTheme.colors.cardBackground,
                startDate = status.startingDate,
                iconRes = R.drawable.route_search_trip_time_s
            )

            is TicketState.Active -> SubscriptionProgressCard(
                body = stringResource(id = R.string.VEHICLE_SUBSCRIPTION_REMAINING_SUBSCRIPTION_TIME),
                iconRes = R.drawable.route_search_trip_time_s,
                startDate = status.startingDate,
                endDate = status.endingDate,
                remainingTime = status.remainingTime,
                progress = status.progress
            )

            // Loading draws the banner on the critical secondary colour, using the DECLINED title
            // and explanation strings.
            TicketState.Loading.INSTANCE -> StatusBanner(
                title = stringResource(id = R.string.SERVICE_SUBSCRIPTIONS_DECLINED),
                body = stringResource(id = R.string.SERVICE_SUBSCRIPTIONS_DECLINED_EXPLANATION),
                color = MticketTheme.colors.secondary.critical,
                iconRes = R.drawable.route_search_trip_time_s
            )

            // Finished draws the banner on the card background, using the PENDING title and
            // explanation strings.
            TicketState.Finished.INSTANCE -> StatusBanner(
                title = stringResource(id = R.string.SERVICE_SUBSCRIPTIONS_PENDING),
                body = stringResource(id = R.string.SERVICE_SUBSCRIPTIONS_PENDING_EXPLANATION),
                color = MticketTheme.colors.cardBackground,
                iconRes = R.drawable.route_search_trip_time_s
            )

            // Idle and every other state draw nothing, so the column stays empty and the card
            // shows only the vehicle row beneath it.
            TicketState.Idle.INSTANCE -> {}
            else -> {}
        }
    }
}

/**
 * Shows the vehicle image, then the vehicle name with its optional distance and monthly cost on
 * one line beneath it.
 */
@Composable
fun VehicleInformationRow(
    vehicleInformationData: VehicleInformation,
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = DimensionTokens.spacingL,
                top = DimensionTokens.spacingS,
                end = DimensionTokens.spacingL,
                bottom = DimensionTokens.spacingL
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Gets the vehicle's image URL and its providerLogo resource, with fixed 64 dp and 40 dp
        // sizes.
        VehicleImage(
            height = 64.dp,
            vehicleImageUrl = vehicleInformationData.imageUrl,
            size = 40.dp,
            placeholderRes = vehicleInformationData.providerLogo,
            imageHeight = 40.dp
        )

        // Sets the text apart from the image by spacingXl.
        Spacer(modifier = Modifier.width(DimensionTokens.spacingXl))

        // weight(1f) gives the text column whatever width is left after the image and the spacer.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The name uses the accent colour, and the details under it use the secondary text
            // colour.
            Text(
                text = vehicleInformationData.name,
                color = MticketTheme.colors.secondary.accent,
                style = MticketTheme.typography.caption,
            )
            // Each detail shows only when it is not null. With distance "2 km" and no cost, the
            // line reads just "2 km". With both, it reads "2 km • " followed by the cost.
            Row(verticalAlignment = Alignment.Top) {
                vehicleInformationData.distance?.let {
                    Text(
                        text = it,
                        color = MticketTheme.colors.secondary.text,
                        style = MticketTheme.typography.body,
                    )
                }

                // Separator only when both details are shown
                if (vehicleInformationData.distance != null && vehicleInformationData.costPerMonth != null) {
                    Text(
                        text = " • ",
                        color = MticketTheme.colors.secondary.text,
                        style = MticketTheme.typography.body
                    )
                }

                // Comes last, so it always follows the separator when both details are present.
                vehicleInformationData.costPerMonth?.let {
                    Text(
                        text = it,
                        color = MticketTheme.colors.secondary.text,
                        style = MticketTheme.typography.body
                    )
                }
            }
        }
    }
}

/**
 * The whole elevated card responds to taps through onCardClick. Pressing it gives no visual
 * feedback.
 */
@Composable
fun SubscriptionCard(
    data: VehicleSubscriptionUIDataItem,
    onCardClick: () -> Unit,
) {
    // remember keeps one interaction source across recompositions, so it is not rebuilt on every
    // redraw.
    val interactionSource = remember { MutableInteractionSource() }

    // Padding comes before clickable, so the outer margin is outside the tap area and only the
    // surface itself reacts. The shape rounds all four corners by the same spacing token and clips
    // the content to them.
    Surface(
        modifier = Modifier
            .padding(
                start = DimensionTokens.spacingL,
                top = DimensionTokens.spacingM,
                end = DimensionTokens.spacingL,
                bottom = DimensionTokens.spacingM
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onCardClick
            ),
        shape = RoundedCornerShape(
            topStart = SpacingTokens.spacingMedium,
            bottomStart = SpacingTokens.spacingMedium,
            topEnd = SpacingTokens.spacingMedium,
            bottomEnd = SpacingTokens.spacingMedium,
        ),
        elevation = 8.dp,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The status section comes first and may be empty. The vehicle row below it is always
            // drawn.
            SubscriptionStatusContent(data.vehicleSubscriptionStatus)
            VehicleInformationRow(vehicleInformationData = data.vehicleInformationData)
        }
    }
}
