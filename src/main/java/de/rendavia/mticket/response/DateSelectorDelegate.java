/*
 * Provides a single date-picker row to a diffing list adapter. The row's data is the DateItem
 * singleton, so the view holder carries all the state. createViewHolder hands the holder the
 * current, minimum and maximum calendars and the change callback, and bindItem only asks the
 * holder to bind itself.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.GregorianCalendar;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

@StabilityInferred(parameters = 0)
public final class DateSelectorDelegate extends ItemDiffAdapter<DateSelectorDelegate.DateItem, BirthDatePickerViewHolder> {
    private final GregorianCalendar calendar;
    private final Function3<Integer, Integer, Integer, Unit> onValueChanged;
    private final GregorianCalendar maxCalendar;
    private final GregorianCalendar minCalendar;

    @StabilityInferred(parameters = 0)
    public static final class DateItem {
        /**
         * The private constructor makes this the only DateItem, which is what lets isSameItem
         * answer true without comparing anything.
         */
        public static final DateItem instance = new DateItem();

        private DateItem() {
        }
    }

    public DateSelectorDelegate(GregorianCalendar calendar, GregorianCalendar minCalendar, GregorianCalendar maxCalendar, Function3<? super Integer, ? super Integer, ? super Integer, Unit> onValueChanged) {
        super(DateItem.class);
        Intrinsics.f(calendar, "calendar");
        Intrinsics.f(minCalendar, "minCalendar");
        Intrinsics.f(maxCalendar, "maxCalendar");
        Intrinsics.f(onValueChanged, "onValueChanged");
        this.calendar = calendar;
        this.minCalendar = minCalendar;
        this.maxCalendar = maxCalendar;
        // Unchecked narrowing of the callback's wildcard type. A function that accepts a supertype
        // of Integer for each argument also accepts Integer, so calls through this field stay
        // type-correct.
        this.onValueChanged = (Function3<Integer, Integer, Integer, Unit>) onValueChanged;
    }

    @Override
    public void bindItem(BirthDatePickerViewHolder holder, DateItem item) {
        Intrinsics.f(holder, "holder");
        Intrinsics.f(item, "item");
        holder.bind();
    }

    @Override
    public BirthDatePickerViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.f(parent, "parent");
        // Every holder created here receives the same calendar objects and callback that this
        // delegate holds.
        return new BirthDatePickerViewHolder(parent, this.calendar, this.minCalendar, this.maxCalendar, this.onValueChanged);
    }

    @Override
    public boolean isSameItem(DateItem oldItem, DateItem newItem) {
        Intrinsics.f(oldItem, "oldItem");
        Intrinsics.f(newItem, "newItem");
        // DateItem has only one instance, so any two items compared here are that instance and
        // always count as the same row.
        return true;
    }
}
