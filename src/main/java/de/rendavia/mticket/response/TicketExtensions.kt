package de.rendavia.mticket.response

import android.content.Context
import com.vallato.core.model.Ticket
import com.vallato.core.model.TicketStatus
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketIdentification

/** Kotlin forms of [TicketIdentificationKt] and [TicketStatusMapperKt]. */

fun Ticket.toTicketIdentification(context: Context): TicketIdentification =
    TicketIdentificationKt.toTicketIdentification(this, context)

fun TicketStatus.toAnalyticsStatus() = TicketStatusMapperKt.toAnalyticsStatus(this)

/** The amount's decimal text in the currency (ISO 4217 code), by [CurrencyFormatter]; null when either can't be read. */
fun String.formatAmount(currency: String?): String? = CurrencyFormatter.format(this, currency)
