package de.rendavia.mticket.response

import android.content.Context
import com.vallato.core.util.TimeFormat
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import android.text.format.DateFormat as AndroidDateFormat
import com.vallato.core.model.Locale as AppLocale

/**
 * Formats and parses the times the app shows and the server sends. Server times are ISO 8601
 * with an offset, for example "2021-03-07T10:15:00+01:00". The clock times follow the device's
 * 12/24-hour setting.
 */
object DateFormatter {

    /** Pattern of the times in server responses and requests. */
    private const val SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX"

    /** The date and time of a server time, without its offset. */
    private const val WALL_CLOCK_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"

    /** Code of the language whose date patterns are written day first. */
    private const val DEFAULT_LOCALE_CODE = "de"

    /**
     * Reads a server time as the region's wall clock, as the route search and the departures keep
     * times (RegionTime, the server clock plus the region's offset, TimeFormatUtil formats in UTC):
     * date and time are read as UTC, the offset is left out. A new parser each time:
     * SimpleDateFormat is not thread-safe.
     */
    @JvmStatic
    fun getDateFormat(): DateFormat = SimpleDateFormat(WALL_CLOCK_PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    @JvmStatic
    fun dateFormat(): DateFormat = getDateFormat()

    /** Reads a server time as the instant it names, with its offset, to compare with the device's clock. */
    @JvmStatic
    fun dateTimeFormat(): DateFormat = SimpleDateFormat(SERVER_PATTERN, Locale.US)

    @JvmStatic
    fun getDefaultLocaleCode(): String = DEFAULT_LOCALE_CODE

    @JvmStatic
    fun dateLocaleCode(): String = DEFAULT_LOCALE_CODE

    @JvmStatic
    fun format(time: Long, format: String): String = format(time, Locale.getDefault(), format)

    @JvmStatic
    fun format(millis: Long, locale: Locale = Locale.getDefault(), format: String): String =
        SimpleDateFormat(format, locale).format(millis)

    /** For Java callers: bit 1 of [mask] leaves [locale] to the default. */
    @JvmStatic
    fun format(millis: Long, locale: Locale?, format: String, mask: Int, marker: Any?): String =
        format(millis, if (mask and 2 != 0 || locale == null) Locale.getDefault() else locale, format)

    @JvmStatic
    fun format(context: Context, millis: Long, locale: Locale, timeFormat: TimeFormat): String =
        format(millis, locale, pattern(context, timeFormat))

    @JvmStatic
    fun format(context: Context, millis: Long, locale: AppLocale, timeFormat: TimeFormat): String =
        format(context, millis, LocaleUtilsKt.toLocale(locale), timeFormat)

    @JvmStatic
    fun format(context: Context, calendar: Calendar): String =
        SimpleDateFormat(pattern(context, TimeFormat.HourMin), Locale.getDefault()).apply {
            timeZone = calendar.timeZone
        }.format(calendar.time)

    @JvmStatic
    fun formatDate(millis: Long, locale: Locale, format: String): String = format(millis, locale, format)

    @JvmStatic
    fun formatTime(context: Context, millis: Long, timeFormat: TimeFormat): String =
        format(millis, Locale.getDefault(), pattern(context, timeFormat))

    /** Clock time pattern: the default language always writes 24-hour times. */
    @JvmStatic
    fun timePattern(is24HourFormat: Boolean, locale: AppLocale): String =
        if (is24HourFormat || locale.code == DEFAULT_LOCALE_CODE) TimeFormat.HourMin.pattern
        else TimeFormat.HourMin.twelveHourPattern

    /** "1:05:09" with hours, "05:09" without. */
    @JvmStatic
    fun formatDuration(seconds: Long): String {
        val hours = TimeUnit.SECONDS.toHours(seconds)
        val minutes = TimeUnit.SECONDS.toMinutes(seconds) % 60
        val remainingSeconds = seconds % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, remainingSeconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, remainingSeconds)
        }
    }

    private fun pattern(context: Context, timeFormat: TimeFormat): String =
        if (AndroidDateFormat.is24HourFormat(context)) timeFormat.pattern else timeFormat.twelveHourPattern
}
