/*
 * Backs a 24-hour time picker row. Its hour (0 to 23) and minute (0 to 59) number pickers start
 * from a private copy of the given Calendar. Every change writes both values back into that copy
 * and then reports hour and minute to the callback. The AM/PM picker is set up but hidden, and the
 * callback fires once during construction with the starting values.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@StabilityInferred(parameters = 0)
public final class TimePickerHolder extends RecyclerView.ViewHolder {
    private final TimePickerBinding binding;
    /**
     * A clone of the caller's Calendar, so picker changes never alter the caller's object.
     */
    private Calendar calendar;

    public TimePickerHolder(final TimePickerBinding binding, Calendar calendar, final Function2<? super Integer, ? super Integer, Unit> onValueChanged) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        Intrinsics.checkNotNullParameter(onValueChanged, "onValueChanged");
        this.binding = binding;
        this.calendar = (Calendar) calendar.clone();
        // Shared change handler for all three pickers: it updates the calendar first and then
        // calls the callback, so the calendar already holds the new values when the callback runs.
        Function0 onChange = new Function0() {
            @Override
            public Object invoke() {
                notifyChanged();
                return Unit.INSTANCE;
            }

            private final void notifyChanged() {
                TimePickerHolder.this.updateCalendarFromPickers(binding);
                onValueChanged.invoke(binding.hourPicker.getValue(), binding.minutesPicker.getValue());
            }
        };
        NumberPicker numberPicker = binding.hourPicker;
        Intrinsics.checkNotNullExpressionValue(numberPicker, "hourPicker");
        // Field 11 is Calendar.HOUR_OF_DAY, so the hour picker starts at the 24-hour hour.
        NumberPickerExtensions.setUp(numberPicker, 0, 23, this.calendar.get(11), onChange, HourFormatter.instance, false, 32, (Object) null);
        NumberPicker numberPicker2 = binding.minutesPicker;
        Intrinsics.checkNotNullExpressionValue(numberPicker2, "minutesPicker");
        // Field 12 is Calendar.MINUTE.
        NumberPickerExtensions.setUp(numberPicker2, 0, 59, this.calendar.get(12), onChange, MinuteFormatter.instance, false, 32, (Object) null);
        NumberPicker numberPicker3 = binding.amPmPicker;
        Intrinsics.checkNotNullExpressionValue(numberPicker3, "amPmPicker");
        // The AM/PM picker spans 0 to 1 and starts at 0; it is then hidden, so only 24-hour values
        // are shown and reported.
        NumberPickerExtensions.setUp(numberPicker3, 0, 1, 0, onChange, AmPmFormatter.instance, false, 32, (Object) null);
        NumberPicker numberPicker4 = binding.amPmPicker;
        Intrinsics.checkNotNullExpressionValue(numberPicker4, "amPmPicker");
        ViewExtensionsKt2.setGone(numberPicker4);
        // Runs the handler once, so a calendar at 09:05 reports (9, 5) right away and the copy is
        // synced before any user input.
        onChange.invoke();
    }

    public TimePickerHolder(ViewGroup viewGroup, Calendar calendar, Function2<? super Integer, ? super Integer, Unit> onValueChanged) {
        this(TimePickerBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false), calendar, onValueChanged);
    }

    private final void updateCalendarFromPickers(TimePickerBinding binding) {
        // Only hour and minute are written; the date and seconds stay as they were in the cloned
        // calendar.
        this.calendar.set(11, binding.hourPicker.getValue());
        this.calendar.set(12, binding.minutesPicker.getValue());
    }

    public final void syncCalendar() {
        // Lets the owner pull the current picker values into the calendar copy without firing the
        // callback.
        updateCalendarFromPickers(this.binding);
    }
}
