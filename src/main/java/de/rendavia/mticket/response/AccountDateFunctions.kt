package de.rendavia.mticket.response

import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Date helpers of the birth date screens, handing on to CalendarPickerKt.
 */

/** A calendar set to now; the birth date modal starts from it when no date is stored. */
fun newCalendar(): GregorianCalendar = GregorianCalendar()

/** The date of [text] in [pattern], or null when the text does not match. */
fun parseCalendar(text: String, pattern: String): GregorianCalendar? = CalendarPickerKt.parseDate(text, pattern)

/** The calendar's date in [pattern], for example yyyy-MM-dd. */
fun Calendar.formatDate(pattern: String): String = CalendarPickerKt.format(this, pattern)

/** The earliest birth date the pickers offer. */
fun minDate(): GregorianCalendar = CalendarBounds.minCalendar()

/** The latest birth date the pickers offer. */
fun maxDate(): GregorianCalendar = CalendarBounds.maxCalendar()
