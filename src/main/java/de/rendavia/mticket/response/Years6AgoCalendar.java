/*
 * Computes the present date and time moved back 6 years and returns a new calendar on each invoke.
 * For example, 10 May 2024 14:00 becomes 10 May 2018 14:00.
 */
package de.rendavia.mticket.response;

import java.util.Calendar;
import java.util.GregorianCalendar;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class Years6AgoCalendar extends Lambda<GregorianCalendar> implements Function0<GregorianCalendar> {
    public static final Years6AgoCalendar INSTANCE = new Years6AgoCalendar();

    @Override
    public final GregorianCalendar invoke() {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        // A 29 February rolls to 1 March if the target year has no leap
        // day.
        gregorianCalendar.set(Calendar.YEAR, gregorianCalendar.get(Calendar.YEAR) - 6);
        return gregorianCalendar;
    }

    /**
     * The 0 passed up is the function's arity, since invoke takes no arguments.
     */
    Years6AgoCalendar() {
        super(0);
    }
}
