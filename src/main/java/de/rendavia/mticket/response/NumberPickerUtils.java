package de.rendavia.mticket.response;

import android.widget.NumberPicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Sets up a number picker over a range: bounds, value, an optional label for each value and a listener
 * told of every change.
 */
public final class NumberPickerUtils {

    private NumberPickerUtils() {
    }

    public static final void setupRange(NumberPicker picker, int minValue, int maxValue, int value, final Function0<Unit> onValueChanged, Function1<? super Integer, String> formatter, boolean wrapSelectorWheel) {
        Intrinsics.checkNotNullParameter(picker, "picker");
        Intrinsics.checkNotNullParameter(onValueChanged, "onValueChanged");
        picker.setMinValue(minValue);
        picker.setMaxValue(maxValue);
        picker.setValue(value);
        if (formatter != null) {
            picker.setFormatter(formatter::invoke);
        }
        picker.setWrapSelectorWheel(wrapSelectorWheel);
        picker.setOnValueChangedListener((changedPicker, oldValue, newValue) -> onValueChanged.invoke());
    }

    /** Defaults: bit 5 of the mask leaves out the formatter, bit 6 turns the wheel wrapping off. */
    public static /* synthetic */ void setupRange(NumberPicker picker, int minValue, int maxValue, int value, Function0<Unit> onValueChanged, Function1<? super Integer, String> formatter, boolean wrapSelectorWheel, int mask, Object marker) {
        if ((mask & 16) != 0) {
            formatter = null;
        }
        if ((mask & 32) != 0) {
            wrapSelectorWheel = false;
        }
        setupRange(picker, minValue, maxValue, value, onValueChanged, formatter, wrapSelectorWheel);
    }
}
