/*
 * Single-instance function object that turns a picker index into an AM or PM label.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AmPmFormatter extends Lambda implements Function1 {
    public static final AmPmFormatter instance = new AmPmFormatter();

    AmPmFormatter() {
        super(1);
    }

    public final String formatAmPm(int i) {
        // Only zero maps to AM; any other value, including a negative one, gives PM.
        return i == 0 ? "AM" : "PM";
    }

    @Override
    public Object invoke(Object n) {
        return formatAmPm(((Number) n).intValue());
    }
}
