/*
 * Builds the time-related strings and list-row model for tickets from validFrom, validTo,
 * renewsOn, expiryPeriodMillis, status and a current time given by the caller. The text functions
 * check expiry first, then activation, and only then the remaining validity, so an expired ticket
 * never shows a countdown. Every countdown goes through formatDuration, which uses
 * breakdownBetween to split the gap into calendar months and exact days, hours, minutes and
 * seconds in the system default time zone. toListItem joins a subtitle, the matching route, the
 * membership info and a status colour into one CellModel. No state is kept between calls.
 */
@file:JvmName("TicketTextFormatter")

package de.rendavia.mticket.response

import android.content.Context
import android.text.TextUtils
import com.vallato.core.model.IconType
import com.vallato.core.model.IconTypeValue
import com.vallato.core.model.Ticket
import com.vallato.core.model.TicketStatus
import com.vallato.core.model.getDisplayTitle
import com.vallato.tickets.R
import com.vallato.tickets.api.TicketRoute
import de.rendavia.mticket.response.TicketDiffCallback as TicketsListItem
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneId
import java.util.Locale
import kotlin.math.max

/**
 * Gives plain validity text: expired, time until activation, or time left until validTo.
 */
@JvmName("format")
internal fun Ticket.validityText(context: Context, currentTime: Long): String {
    // A ticket with no validTo or no validFrom is shown as expired, not given a time.
    val validToMillis = validTo ?: return context.getString(R.string.TICKETS_EXPIRED_TICKET_TIME_RAN_OUT)
    val validFromMillis = validFrom ?: return context.getString(R.string.TICKETS_EXPIRED_TICKET_TIME_RAN_OUT)
    // Integer division truncates toward zero, so a start less than one second away gives 0 and the
    // ticket counts as started.
    val activationDistance = (validFromMillis - currentTime) / 1000
    return when {
        // The ticket counts as expired only once expiryPeriodMillis has also passed after validTo;
        // for example validTo 10 000, period 5 000 and now 14 000 give 1 000, which is not
        // expired.
        validToMillis - currentTime + expiryPeriodMillis < 0 -> {
            context.getString(R.string.TICKETS_EXPIRED_TICKET_TIME_RAN_OUT)
        }

        activationDistance > 0 -> context.getString(
            R.string.TICKETS_SCREEN_ACTIVATION_TIME,
            context.formatDuration(currentTime, validFromMillis)
        )

        else -> context.getString(
            R.string.TICKETS_SCREEN_VALIDATION_TIME,
            context.formatDuration(currentTime, validToMillis)
        )
    }
}

/**
 * Turns one ticket into a list row, with click callbacks bound to this ticket and to its route.
 */
@JvmName("createTicketItem")
internal fun toListItem(
    context: Context,
    ticket: Ticket,
    subtitle: CharSequence?,
    onTicketClick: (Ticket) -> Unit,
    onTicketsRouteClick: ((TicketRoute) -> Unit)?,
    currentTime: Long,
    ticketsRoutes: List<TicketRoute>,
    drawableResourceForName: (String) -> Int?
): TicketsListItem.TicketListItem {
    // Uses the first route whose product id matches the ticket; with no match, the route click and
    // the route label are both null.
    val ticketRoute = ticketsRoutes.firstOrNull { it.ticketProductId == ticket.productId }
    // The membership block appears only when the ticket's membership has a display title; its
    // image name uses the lowercased title at size M. The second colour is always the ended
    // colour, whatever the status.
    return TicketsListItem.TicketListItem(
        ticket = ticket,
        cellModel = CellModel(
            ticket.iconType.iconResource(),
            ticket.title,
            subtitle,
            { onTicketClick(ticket) },
            ticketRoute?.let { route -> { onTicketsRouteClick?.invoke(route) } },
            ticketRoute?.let { route ->
                "${route.routeContext.from?.let { RouteWaypointLabel.describeWaypoint(it, context) }} -> " +
                    "${route.routeContext.to?.let { RouteWaypointLabel.describeWaypoint(it, context) }}"
            },
            ticket.availableOn?.membership?.getDisplayTitle()?.let { membershipTitle ->
                MembershipInfo(
                    text = context.getString(R.string.TICKETS_SCREEN_AVAILABLE_MEMBERSHIP, membershipTitle),
                    drawableRes = drawableResourceForName(
                        ImageNameFactory.companion.membershipsImageName(
                            membershipTitle.lowercase(Locale.ROOT),
                            ImageNameFactory.ImageSize.M,
                        )
                    )
                )
            },
            getColor(
                context,
                when (ticket.status) {
                    // An ACTIVE ticket whose validFrom is still ahead gets the activating colour.
                    // Any status other than ACTIVE or ENDED gets transparent.
                    TicketStatus.ACTIVE -> if (ticket.isNotYetValid(currentTime)) {
                        R.color.tickets_activating_ticket_color
                    } else {
                        R.color.tickets_active_ticket_color
                    }

                    TicketStatus.ENDED -> R.color.tickets_ended_ticket_color
                    else -> android.R.color.transparent
                }
            ),
            getColor(context, R.color.tickets_ended_ticket_color),
        ),
    )
}

/**
 * Uses the same expiry cutoff as validityText, but before the cutoff it hands over to the richer
 * subtitle.
 */
@JvmName("formatTicketText")
internal fun Ticket.expiryText(context: Context, currentTime: Long): CharSequence {
    val validToMillis = validTo ?: return context.getString(R.string.TICKETS_EXPIRED_TICKET_TIME_RAN_OUT)
    return if (validToMillis - currentTime + expiryPeriodMillis < 0) {
        context.getString(R.string.TICKETS_EXPIRED_TICKET_TIME_RAN_OUT)
    } else {
        ticketSubtitle(context, currentTime)
    }
}

internal fun Ticket.ticketSubtitle(context: Context, currentTime: Long): CharSequence {
    // The renewal countdown comes before all other cases, but only for ACTIVE tickets that have
    // renewsOn.
    val renewsOnMillis = renewsOn?.toLong()
    if (renewsOnMillis != null && status == TicketStatus.ACTIVE) {
        return TextUtils.concat(
            context.getString(R.string.TICKETS_SCEEN_RENEW_TIME),
            context.formatDuration(currentTime, renewsOnMillis).withBoldStyle()
        )
    }
    // If either bound is missing, the result is the fallback text with a zero duration.
    val validToMillis = validTo ?: return validityFallbackText(context, currentTime)
    val validFromMillis = validFrom ?: return validityFallbackText(context, currentTime)
    val activationDistance = (validFromMillis - currentTime) / 1000
    // Past validTo but still inside the grace period, the countdown runs to validTo +
    // expiryPeriodMillis. For example validTo 1 000, period 60 000 and now 2 000 show 59 seconds.
    return if (validToMillis < currentTime && expiryPeriodMillis > 0) {
        TextUtils.concat(
            context.getString(R.string.TICKETS_SCREEN_DISAPPEAR_TIME_V2),
            context.formatDuration(
                currentTime,
                validToMillis + expiryPeriodMillis
            ).withBoldStyle(),
        )
    } else if (activationDistance > 0) {
        TextUtils.concat(
            context.getString(R.string.TICKETS_SCHEDULED_TICKET_SUBTITLE_V2),
            context.formatDuration(
                currentTime,
                validFromMillis
            ).withBoldStyle(),
        )
    } else if (status == TicketStatus.SCHEDULED) {
        context.getString(R.string.TICKETS_SCHEDULED_AVAILABLE_SHORTLY)
    } else {
        TextUtils.concat(
            context.getString(R.string.TICKETS_SCREEN_VALIDATION_TIME_V2),
            context.formatDuration(
                currentTime,
                validToMillis
            ).withBoldStyle()
        )
    }
}

private fun Ticket.validityFallbackText(context: Context, currentTime: Long): CharSequence {
    // The wording depends on whether a grace period exists. The duration is from currentTime to
    // currentTime, so it always shows zero seconds.
    val isNoVisibilityActive = expiryPeriodMillis > 0
    val text: List<CharSequence> = if (isNoVisibilityActive) {
        listOf(
            context.getString(R.string.TICKETS_SCREEN_DISAPPEAR_TIME_V2),
            context.formatDuration(currentTime, currentTime).withBoldStyle()
        )
    } else {
        listOf(
            context.getString(R.string.TICKETS_SCREEN_VALIDATION_TIME_V2),
            context.formatDuration(currentTime, currentTime).withBoldStyle()
        )
    }

    // concat keeps any spans on the duration part, which joining plain strings would drop.
    return TextUtils.concat(*text.toTypedArray())
}

/**
 * A missing validFrom is treated as 0, so such a ticket never counts as not yet valid for a
 * positive time.
 */
internal fun Ticket.isNotYetValid(systemTime: Long) = (validFrom ?: 0) > systemTime

/**
 * Picks the largest unit that passes its threshold, showing at most two units. For example 1 day 3
 * hours gives DAY_HOURS with 1 and 3, 90 minutes gives HOUR_MINUTES with 1 and 30, and 4 minutes
 * 20 seconds gives MINUTE_SECONDS. Negative seconds are clamped to 0 only in the last branch.
 */
internal fun Context.formatDuration(startMillis: Long, endMillis: Long): String {
    val (seconds, minutes, hours, days, months) = breakdownBetween(startMillis, endMillis)
    return when {
        months >= 2 -> getString(R.string.TICKET_TIME_MONTHS, months.toString())
        days >= 2 -> getString(R.string.TICKET_TIME_DAYS, days.toString())
        days >= 1 -> getString(R.string.TICKET_TIME_DAY_HOURS, days.toString(), hours.toString())
        hours >= 2 -> getString(R.string.TICKET_TIME_HOURS, hours.toString())
        hours >= 1 -> getString(R.string.TICKET_TIME_HOUR_MINUTES, hours.toString(), minutes.toString())
        minutes >= 5 -> getString(R.string.TICKET_TIME_MINUTES, minutes.toString())
        minutes >= 1 -> getString(R.string.TICKET_TIME_MINUTE_SECONDS, minutes.toString(), seconds.toString())
        else -> getString(R.string.TICKET_TIME_SECONDS, max(seconds, 0).toString())
    }
}

// Months come from the calendar dates; days, hours, minutes and seconds from the exact duration.
internal fun breakdownBetween(startMillis: Long, endMillis: Long): TimeBreakdown {
    // Both ends are read in the system default zone, so the calendar months can change with the
    // device zone, while the Duration stays exact.
    val start = LocalDateTime.ofInstant(Instant.ofEpochMilli(startMillis), ZoneId.systemDefault())
    val end = LocalDateTime.ofInstant(Instant.ofEpochMilli(endMillis), ZoneId.systemDefault())
    // Period uses dates only, so a span from 10 January to 10 March gives 2 months whatever the
    // times of day.
    val period = Period.between(start.toLocalDate(), end.toLocalDate())
    val duration = Duration.between(start, end)
    val days = duration.toDays()
    // Each field is what is left after the larger units are taken off; for example 26 h 5 min 7 s
    // gives days 1, hours 2, minutes 5, seconds 7.
    val hours = duration.toHours() - days * 24
    val minutes = duration.toMinutes() - (days * 24 + hours) * 60
    val seconds = duration.seconds - (days * 24 + hours) * 60 * 60 - minutes * 60
    // Whole years are turned into months so that formatDuration compares one months total.
    val months = 12 * period.years + period.months

    return TimeBreakdown(seconds.toInt(), minutes.toInt(), hours.toInt(), days.toInt(), months)
}

/**
 * Chooses the list icon for the ticket's icon value, one drawable for each case.
 */
internal fun IconType.iconResource(): Int =
    when (value) {
        IconTypeValue.SINGLE -> R.drawable.ticketing_single_ticket
        IconTypeValue.SHORT_TRIP -> R.drawable.ticketing_short_ticket
        IconTypeValue.DAY -> R.drawable.ticketing_daily_pass
        IconTypeValue.MONTHLY -> R.drawable.ticketing_monthly_pass
        IconTypeValue.FOUR_SINGLE -> R.drawable.ticketing_bundle_ticket_4
        IconTypeValue.FOUR_SHORT_TRIP -> R.drawable.ticketing_bundle_short_ticket_4
        IconTypeValue.TICKET_EXTENSION -> R.drawable.ticketing_extension_ticket
        IconTypeValue.SMALL_GROUP_DAY -> R.drawable.ticketing_small_groups_ticket
        IconTypeValue.SEVEN_DAY -> R.drawable.ticketing_weekly_pass
        IconTypeValue.BIKE_SINGLE_TRIP -> R.drawable.ticketing_bike_ticket
        IconTypeValue.BIKE_DAY -> R.drawable.ticketing_bike_day_ticket
        IconTypeValue.BIKE_SHORT_TRIP -> R.drawable.tiketing_bike_short_ticket
        IconTypeValue.MONTHLY_BICYCLE -> R.drawable.ticketing_bike_monthly_ticket
        IconTypeValue.TOURIST -> R.drawable.ticketing_tourist_ticket
        IconTypeValue.TOURIST_DAY -> R.drawable.ticketing_airport_single_ticket
        IconTypeValue.TOURIST_GROUP -> R.drawable.ticketing_airport_group_ticket
        IconTypeValue.CATEGORY_SINGLE -> R.drawable.ticketing_single_tickets
        IconTypeValue.CATEGORY_DAY -> R.drawable.ticketing_daily_tickets
        IconTypeValue.CHILDREN_DAY -> R.drawable.ticketing_day_kids_ticket
        IconTypeValue.CHILDREN_SINGLE -> R.drawable.ticketing_single_kids_ticket
        IconTypeValue.EIGHT_FLEX -> R.drawable.ticketing_flex_ticket_8
    }
