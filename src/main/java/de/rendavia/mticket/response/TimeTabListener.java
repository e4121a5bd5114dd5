/*
 * Handles tab changes in the time cell. Choosing or choosing again the "now" tab resets the time
 * picker and day spinner to the current moment, and every selection or reselection then reports
 * through the holder's notifySelection. Unselection does nothing, because the event for the newly
 * selected tab carries the report.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.vallato.routesearch.search.RegionTime;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TimeTabListener implements TabLayout.OnTabSelectedListener {

    @NonNull
    final TabLayout.Tab nowTab;

    @NonNull
    final TimePickerCellBinding binding;

    @NonNull
    final TimeSearchViewHolder holder;

    @NonNull
    final Function3<Boolean, Boolean, RegionTime, Unit> onValueChanged;

    @NonNull
    final TabLayout.Tab arriveByTab;

    @SuppressWarnings("unchecked")
    TimeTabListener(@NonNull TabLayout.Tab nowTab,
                    @NonNull TimePickerCellBinding binding,
                    @NonNull TimeSearchViewHolder holder,
                    @NonNull Function3<? super Boolean, ? super Boolean, ? super RegionTime, Unit> onValueChanged,
                    @NonNull TabLayout.Tab arriveByTab) {
        this.nowTab = nowTab;
        this.binding = binding;
        this.holder = holder;
        // The unchecked cast only narrows the wildcards; the callback is only invoked here with
        // Boolean, Boolean and RegionTime arguments, which the wildcard bounds accept.
        this.onValueChanged = (Function3<Boolean, Boolean, RegionTime, Unit>) onValueChanged;
        this.arriveByTab = arriveByTab;
    }

    @Override
    public void onTabSelected(@NonNull TabLayout.Tab tab) {
        // The reset values equal the current moment, so the picker and spinner listeners they may
        // trigger keep the now tab selected.
        if (tab.equals(nowTab)) {
            RegionTime time = RegionTime.Companion.now();
            TimePickerCompat.setTime(binding.timePicker, time);
            binding.daySpinner.setSelection(TimeSearchViewHolder.getDayMapper(holder).getPosition(time.dayOfWeek()));
        }
        TimeSearchViewHolder.notifySelection(holder, binding, onValueChanged, nowTab, arriveByTab);
    }

    @Override
    public void onTabReselected(@NonNull TabLayout.Tab tab) {
        // Choosing "now" again refreshes to the current moment, since time has passed since it was
        // first selected.
        if (tab.equals(nowTab)) {
            RegionTime time = RegionTime.Companion.now();
            TimePickerCompat.setTime(binding.timePicker, time);
            binding.daySpinner.setSelection(TimeSearchViewHolder.getDayMapper(holder).getPosition(time.dayOfWeek()));
        }
        TimeSearchViewHolder.notifySelection(holder, binding, onValueChanged, nowTab, arriveByTab);
    }

    @Override
    public void onTabUnselected(@NonNull TabLayout.Tab tab) {
    }
}
