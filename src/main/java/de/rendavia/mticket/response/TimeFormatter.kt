package de.rendavia.mticket.response

import com.vallato.core.model.Locale
import com.vallato.core.model.TimeFormats

/**
 * Formats points in time in the app's language, the clock in the device's 12/24-hour style.
 */
class TimeFormatter(private val timeFormats: TimeFormats, private val locale: Locale) {

    /** The day, then the clock time, as "Mo, 07. Mär 10:15" or "Mar 07 Mon 10:15". */
    fun formatDateTime(millis: Long): String =
        DateFormatter.format(
            millis,
            LocaleUtilsKt.toLocale(locale),
            RentalTimeFormatter.getFullDatePattern(locale) + " " + DateFormatter.timePattern(timeFormats.is24hourFormat, locale)
        )
}
