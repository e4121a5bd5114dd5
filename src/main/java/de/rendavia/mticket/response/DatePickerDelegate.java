/*
 * Drives one list row of three number pickers that edit a shared Calendar between a minimum and a
 * maximum calendar. The view holder fixes the month and year ranges once, when it is created.
 * bind() copies the calendar into the pickers and sizes the day range to the shown month. A change
 * in any picker runs onPicked, which builds a limited date, reports it, writes it back into the
 * calendar and binds again.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Delegate for the single date row of the date picker modal: day, month and year pickers kept
 * between the minimum and the maximum calendar. Each change reports year, month (0-based, as in
 * Calendar) and day of month.
 */
public final class DatePickerDelegate extends AdapterDelegate<DatePickerDelegate.DatePickerItem, DatePickerDelegate.DatePickerViewHolder> {
    /**
     * Shared and changed by every pick, and bind() reads only this, so it holds the date the row
     * shows.
     */
    private final Calendar calendar;
    private final Calendar minCalendar;
    private final Calendar maxCalendar;
    private final Function3<Integer, Integer, Integer, Unit> onValueChanged;

    public DatePickerDelegate(Calendar calendar, Calendar minCalendar, Calendar maxCalendar, Function3<? super Integer, ? super Integer, ? super Integer, Unit> onValueChanged) {
        super(DatePickerItem.class);
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        Intrinsics.checkNotNullParameter(minCalendar, "minCalendar");
        Intrinsics.checkNotNullParameter(maxCalendar, "maxCalendar");
        Intrinsics.checkNotNullParameter(onValueChanged, "onValueChanged");
        this.calendar = calendar;
        this.minCalendar = minCalendar;
        this.maxCalendar = maxCalendar;
        this.onValueChanged = (Function3) onValueChanged;
    }

    /**
     * The row has no data of its own, since everything it shows comes from the delegate's
     * calendars, so one instance is enough.
     */
    public static final class DatePickerItem {
        public static final DatePickerItem INSTANCE = new DatePickerItem();

        private DatePickerItem() {
        }
    }

    public final class DatePickerViewHolder extends RecyclerView.ViewHolder {
        private final DatePickerBinding binding;

        public DatePickerViewHolder(DatePickerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Values 0 to 11 match Calendar.MONTH, so the picked value goes straight into
            // Calendar.set.
            binding.monthPicker.setMinValue(0);
            binding.monthPicker.setMaxValue(11);
            // getShortMonths() has a thirteenth, empty entry for lunar calendars.
            binding.monthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12));
            // The year range is read from the bounds only here; a date in an edge year but outside
            // the bounds is limited later, in onPicked.
            binding.yearPicker.setMinValue(minCalendar.get(Calendar.YEAR));
            binding.yearPicker.setMaxValue(maxCalendar.get(Calendar.YEAR));
            // One listener serves all three pickers and ignores the old and new values, because
            // onPicked reads every picker again.
            NumberPicker.OnValueChangeListener listener = (picker, oldValue, newValue) -> onPicked();
            binding.dayPicker.setOnValueChangedListener(listener);
            binding.monthPicker.setOnValueChangedListener(listener);
            binding.yearPicker.setOnValueChangedListener(listener);
        }

        public final void bind() {
            binding.yearPicker.setValue(calendar.get(Calendar.YEAR));
            binding.monthPicker.setValue(calendar.get(Calendar.MONTH));
            // The day range is set before the value, so the day is held to the current month's
            // length, such as 28 for February 2023.
            binding.dayPicker.setMinValue(1);
            binding.dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            binding.dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        }

        /**
         * The picked day is cut to the length of the picked month, and the date is kept between
         * the minimum and the maximum calendar.
         */
        private void onPicked() {
            Calendar picked = (Calendar) calendar.clone();
            // The day goes to 1 first so the month change cannot roll over; from 31 January,
            // picking February with day 31 would turn into early March before getActualMaximum is
            // read.
            picked.set(Calendar.DAY_OF_MONTH, 1);
            picked.set(Calendar.YEAR, binding.yearPicker.getValue());
            picked.set(Calendar.MONTH, binding.monthPicker.getValue());
            // A day picker left on 31 while April is picked gives day 30.
            picked.set(Calendar.DAY_OF_MONTH, Math.min(binding.dayPicker.getValue(), picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
            // The clone keeps the calendar's time of day, and the comparison covers that too; when
            // the date is limited, it takes the bound's full time.
            if (picked.before(minCalendar)) {
                picked.setTimeInMillis(minCalendar.getTimeInMillis());
            } else if (picked.after(maxCalendar)) {
                picked.setTimeInMillis(maxCalendar.getTimeInMillis());
            }
            // The callback gets the limited values, before the shared calendar is changed.
            onValueChanged.invoke(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
            // Only year, month and day are copied, so the calendar keeps its own time of day.
            calendar.set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
            // Binds again so the pickers show the limited date and the day range of the newly
            // picked month.
            bind();
        }
    }

    @Override
    public DatePickerViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        DatePickerBinding binding = DatePickerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context), parent, false)");
        return new DatePickerViewHolder(binding);
    }

    @Override
    public void bindItem(DatePickerViewHolder holder, DatePickerItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The item carries nothing, so binding uses only the delegate's calendar.
        holder.bind();
    }

    /**
     * Only one DatePickerItem instance exists, so any two items are the same row.
     */
    @Override
    public boolean isSameItem(DatePickerItem oldItem, DatePickerItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return true;
    }
}
