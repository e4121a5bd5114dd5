package de.rendavia.mticket.response;

import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Row of the time picker modal: a TimePicker showing the hour and minute of the shared calendar,
 * in the device's 12- or 24-hour format. Each change reports hour of day and minute.
 */
public final class CalendarViewHolder extends RecyclerView.ViewHolder {
    private final Calendar calendar;
    private final TimePicker timePicker;

    public CalendarViewHolder(ViewGroup parent, Calendar calendar, Function2<? super Integer, ? super Integer, Unit> onValueChanged) {
        super(new TimePicker(parent.getContext()));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        Intrinsics.checkNotNullParameter(onValueChanged, "onValueChanged");
        this.calendar = calendar;
        this.timePicker = (TimePicker) this.itemView;
        this.timePicker.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.timePicker.setIs24HourView(DateFormat.is24HourFormat(parent.getContext()));
        this.timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> onValueChanged.invoke(hourOfDay, minute));
    }

    public final void bind() {
        this.timePicker.setHour(this.calendar.get(Calendar.HOUR_OF_DAY));
        this.timePicker.setMinute(this.calendar.get(Calendar.MINUTE));
    }
}
