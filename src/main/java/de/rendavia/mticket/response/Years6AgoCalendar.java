package de.rendavia.mticket.response;

import java.util.GregorianCalendar;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Current date and time with the year moved back 6 years.
 */
final class Years6AgoCalendar extends Lambda<GregorianCalendar> implements Function0<GregorianCalendar> {
    public static final Years6AgoCalendar INSTANCE = new Years6AgoCalendar();

    @Override
    public final GregorianCalendar invoke() {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        // Field 1 is Calendar.YEAR. A 29 February rolls to 1 March if the target year has no leap
        // day.
        gregorianCalendar.set(1, gregorianCalendar.get(1) - 6);
        return gregorianCalendar;
    }

    Years6AgoCalendar() {
        super(0);
    }
}
