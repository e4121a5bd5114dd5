/*
 * Adapter delegate for a single calendar row: it handles only the CalendarItem singleton, gives
 * the shared Calendar and the two-integer change callback to each new CalendarViewHolder, and
 * binding just calls the holder's bind, since the item carries no data.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Calendar;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@StabilityInferred(parameters = 0)
public final class CalendarDelegate extends AdapterDelegate<CalendarDelegate.CalendarItem, CalendarViewHolder> {
    private final Calendar calendar;
    private final Function2<Integer, Integer, Unit> onValueChanged;

    public CalendarDelegate(Calendar calendar, Function2<? super Integer, ? super Integer, Unit> onValueChanged) {
        super(CalendarItem.class);
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        Intrinsics.checkNotNullParameter(onValueChanged, "onValueChanged");
        this.calendar = calendar;
        this.onValueChanged = (Function2) onValueChanged;
    }

    /**
     * Stateless marker item; INSTANCE is the only value because the constructor is private, so no
     * two items ever differ in content.
     */
    @StabilityInferred(parameters = 0)
    public static final class CalendarItem {
        public static final CalendarItem INSTANCE = new CalendarItem();
        private CalendarItem() {
        }
    }

    @Override
    public CalendarViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new CalendarViewHolder(parent, this.calendar, this.onValueChanged);
    }

    @Override
    public void bindItem(CalendarViewHolder holder, CalendarItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind();
    }

    /**
     * Always answers true because only the one marker exists, so any two CalendarItem entries are
     * matched as the same row.
     */
    @Override
    public boolean isSameItem(CalendarItem oldItem, CalendarItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return true;
    }
}
