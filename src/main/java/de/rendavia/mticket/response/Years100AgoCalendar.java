/*
 * Computes the present date and time moved back 100 years and returns a new calendar on each
 * invoke, in the default time zone with the time of day unchanged. CalendarPickerKt uses this
 * singleton as a lazy initializer.
 */
package de.rendavia.mticket.response;

import java.util.Calendar;
import java.util.GregorianCalendar;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class Years100AgoCalendar extends Lambda<GregorianCalendar> implements Function0<GregorianCalendar> {
    public static final Years100AgoCalendar INSTANCE = new Years100AgoCalendar();

    @Override
    public final GregorianCalendar invoke() {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        // A 29 February rolls to 1 March if the target year has no leap
        // day.
        gregorianCalendar.set(Calendar.YEAR, gregorianCalendar.get(Calendar.YEAR) - 100);
        return gregorianCalendar;
    }

    /**
     * The 0 passed up is the function's arity, meaning invoke takes no arguments.
     */
    Years100AgoCalendar() {
        super(0);
    }
}
