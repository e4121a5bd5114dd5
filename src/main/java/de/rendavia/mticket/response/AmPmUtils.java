/*
 * Turns a NumberPicker value and a Calendar into AM/PM answers through private helpers.
 */
package de.rendavia.mticket.response;

import android.widget.NumberPicker;

import java.util.Calendar;

public final class AmPmUtils {
    public static final int getAmPmIndex(NumberPicker numberPicker) {
        return readAmPmIndex(numberPicker);
    }

    public static final boolean isAm(Calendar calendar) {
        return isAmField(calendar);
    }

    private static final int readAmPmIndex(NumberPicker numberPicker) {
        // Value 0 gives index 0; any other value, such as 1 or 5, gives 1.
        return numberPicker.getValue() == 0 ? 0 : 1;
    }

    private static final boolean isAmField(Calendar calendar) {
        // True only when the AM_PM field equals Calendar.AM.
        if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
            return true;
        }
        return false;
    }
}
