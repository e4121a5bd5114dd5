package de.rendavia.mticket.response;

import java.util.Calendar;
import java.util.GregorianCalendar;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Current date and time with the year moved back 18 years.
 */
final class Years18AgoCalendar extends Lambda<GregorianCalendar> implements Function0<GregorianCalendar> {
    public static final Years18AgoCalendar INSTANCE = new Years18AgoCalendar();

    @Override
    public final GregorianCalendar invoke() {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        // set does not clamp the day, so 29 February rolls to 1 March
        // when the target year is not a leap year.
        gregorianCalendar.set(Calendar.YEAR, gregorianCalendar.get(Calendar.YEAR) - 18);
        return gregorianCalendar;
    }

    Years18AgoCalendar() {
        super(0);
    }
}
