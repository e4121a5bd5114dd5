/*
 * Supplies a new Calendar set to the current time on each call.
 */
package com.vallato.tickets.modal

import java.util.Calendar

internal object CurrentCalendarProvider : () -> Calendar {
    override fun invoke(): Calendar {
        return Calendar.getInstance()
    }
}
