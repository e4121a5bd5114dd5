/*
 * Single-instance function object that renders an hour as a two-digit string for the hour picker.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class HourFormatter extends Lambda implements Function1 {
    public static final HourFormatter instance = new HourFormatter();

    HourFormatter() {
        super(1);
    }

    public final String formatTwoDigits(int i) {
        // Values below 10 get a leading zero, so 7 gives "07" while 14 stays "14".
        return i < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(i)) : String.valueOf(i);
    }

    @Override
    public Object invoke(Object obj) {
        return formatTwoDigits(((Number) obj).intValue());
    }
}
