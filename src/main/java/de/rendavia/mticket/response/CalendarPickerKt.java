/*
 * Holds date helpers for birthdate pickers and text dates: three lazily built calendars set 18, 6
 * and 100 years back from now, a NumberPicker setup routine, and US-locale formatting and parsing
 * between Calendar and String. The three getters read their lazy holders, and the holders run the
 * matching YearsNAgoCalendar singleton as the initializer. setupPicker wires a picker's range,
 * formatter and change callback in one call. format and parseDate use the same pattern syntax, so
 * a string written by format with pattern p can be read back by parseDate with p.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CalendarPickerKt {
    /**
     * Each holder takes the singleton function instance rather than a calendar, so no date is
     * computed while the class loads, only on the first getValue.
     */
    private static final ValueHolder3 adultCalendar = LazyFactory.lazy(Years18AgoCalendar.INSTANCE);
    private static final ValueHolder3 centuryCalendar = LazyFactory.lazy(Years100AgoCalendar.INSTANCE);
    private static final ValueHolder3 childCalendar = LazyFactory.lazy(Years6AgoCalendar.INSTANCE);

    public static final GregorianCalendar getAdultBirthdate() {
        return requireAdultBirthdate();
    }

    public static final GregorianCalendar parseDate(String str, String str2) {
        return parseCalendar(str, str2);
    }

    private static final GregorianCalendar requireAdultBirthdate() {
        return (GregorianCalendar) adultCalendar.getValue();
    }

    public static final GregorianCalendar getChildBirthdate() {
        return (GregorianCalendar) childCalendar.getValue();
    }

    public static final GregorianCalendar getCenturyBirthdate() {
        return (GregorianCalendar) centuryCalendar.getValue();
    }

    /**
     * The first three ints are min, max and initial value. The formatter, when given, turns each
     * shown index into its label. The change callback gets no values, so it must read the picker
     * itself.
     */
    public static final void setupPicker(NumberPicker numberPicker, int i, int i2, int i3, final Function0<Unit> valueProvider, final Function1<? super Integer, String> function1, boolean z) {
        Intrinsics.checkNotNullParameter(numberPicker, "<this>");
        Intrinsics.checkNotNullParameter(valueProvider, "onValueChanged");
        numberPicker.setMinValue(i);
        numberPicker.setMaxValue(i2);
        numberPicker.setWrapSelectorWheel(z);
        if (function1 != null) {
            numberPicker.setFormatter((int value) -> formatValue(function1, value));
        }
        // The first child is hidden, so only the wheel and not that child shows on screen.
        View childAt = numberPicker.getChildAt(0);
        if (childAt != null) {
            ViewExtensionsKt2.setInvisible(childAt);
        }
        numberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> notifyValueChanged(valueProvider, picker, oldVal, newVal));
        numberPicker.setOnClickListener((v) -> onPickerClick(v));
        // The value is set last, after min and max, so it is checked against the final range
        // rather than the picker's earlier bounds.
        numberPicker.setValue(i3);
    }

    /**
     * Mask bit 16 drops the formatter and bit 32 turns wrapping off. For example, a mask of 48
     * gives a plain picker with no wrap.
     */
    public static void setupPicker$default(NumberPicker numberPicker, int i, int i2, int i3, Function0 valueProvider, Function1 function1, boolean z, int i4, Object obj) {
        if ((i4 & 16) != 0) {
            function1 = null;
        }
        if ((i4 & 32) != 0) {
            z = false;
        }
        setupPicker(numberPicker, i, i2, i3, valueProvider, function1, z);
    }

    private static final String formatValue(Function1 function1, int value) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (String) function1.invoke(Integer.valueOf(value));
    }

    private static final void notifyValueChanged(Function0 valueProvider, NumberPicker numberPicker, int i, int i2) {
        Intrinsics.checkNotNullParameter(valueProvider, "$onValueChanged");
        valueProvider.invoke();
    }

    private static final void onPickerClick(View view) {
    }

    /**
     * Locale.US keeps digits and month names the same whatever the device language is.
     */
    public static final String format(Calendar calendar, String str) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        Intrinsics.checkNotNullParameter(str, "format");
        SimpleDateFormat dateFormat = new SimpleDateFormat(str, Locale.US);
        String format = dateFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(format, Locale.US).format(time)");
        return format;
    }

    /**
     * This returns null instead of throwing when the text does not match the pattern. For example,
     * ("05.03.2001", "dd.MM.yyyy") gives 5 March 2001 at midnight in the default time zone, while
     * ("abc", "dd.MM.yyyy") gives null.
     */
    private static final GregorianCalendar parseCalendar(String str, String str2) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(str2, Locale.US);
        GregorianCalendar value = null;
        try {
            Date date = dateFormat.parse(str);
            if (date != null) {
                GregorianCalendar calendar = new GregorianCalendar();
                calendar.setTime(date);
                value = calendar;
            }
        } catch (ParseException unused) {
        }
        return value;
    }
}
