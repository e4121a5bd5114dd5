/*
 * Reads and sets a TimePicker's hour and minute on any Android version. From API 23 (M) on, it
 * calls getHour/setHour and getMinute/setMinute. On older versions it uses the getCurrentHour
 * family, whose Integer results are unboxed here. The public methods only delegate to private
 * helpers. setTime takes hourOfDay() and minute() from a RegionTime and sets the hour before the
 * minute.
 */
package de.rendavia.mticket.response;

import android.os.Build;
import android.widget.TimePicker;

import com.vallato.routesearch.search.RegionTime;

public final class TimePickerCompat {
    public static final int getHour(TimePicker picker) {
        return readHour(picker);
    }
    
    public static final int getMinute(TimePicker picker) {
        return readMinute(picker);
    }
    
    public static final void setTime(TimePicker picker, RegionTime time) {
        applyTime(picker, time);
    }

    private static final int readHour(TimePicker picker) {
        // Build.VERSION_CODES.M is API level 23, the first level with getHour; getCurrentHour is
        // deprecated from there on.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? picker.getHour() : picker.getCurrentHour().intValue();
    }
    
    private static final int readMinute(TimePicker picker) {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? picker.getMinute() : picker.getCurrentMinute().intValue();
    }
    
    private static final void applyTime(TimePicker picker, RegionTime time) {
        applyHour(picker, time.hourOfDay());
        applyMinute(picker, time.minute());
    }

    private static final void applyHour(TimePicker picker, int hour) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            picker.setHour(hour);
        } else {
            picker.setCurrentHour(hour);
        }
    }
    
    private static final void applyMinute(TimePicker picker, int minute) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            picker.setMinute(minute);
        } else {
            picker.setCurrentMinute(minute);
        }
    }
}
