/*
 * Single-instance function object that renders a minute as a two-digit string for the minute
 * picker.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MinuteFormatter extends Lambda implements Function1 {
    public static final MinuteFormatter instance = new MinuteFormatter();

    MinuteFormatter() {
        super(1);
    }

    public final String formatTwoDigits(int i) {
        // Pads single digits, so 5 gives "05", while 45 stays "45".
        return i < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(i)) : String.valueOf(i);
    }

    @Override
    public Object invoke(Object obj) {
        return formatTwoDigits(((Number) obj).intValue());
    }
}
