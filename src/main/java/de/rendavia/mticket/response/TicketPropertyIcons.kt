@file:JvmName("TicketPropertyIcons")

package de.rendavia.mticket.response

import androidx.annotation.DrawableRes
import com.vallato.core.model.TicketProductProperty
import com.vallato.tickets.R

/**
 * The icon shown beside a ticket property in the product lists, chosen by the property's id; a
 * property without its own icon shows none.
 */
@DrawableRes
fun iconFor(property: TicketProductProperty): Int? =
    when (property.id) {
        "class" -> R.drawable.ticketing_seats
        else -> null
    }
