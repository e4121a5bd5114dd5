/*
 * Builds a list cell where the user picks "now", leave-at or arrive-by, plus a time and a weekday,
 * and reports every change through one callback taking (isNow, isArriveBy, time). The constructor
 * wires three sources of change, the day spinner, the time picker and a TimeTabListener on the
 * tabs, and each of them ends in reportSelection. That method rebuilds the time from the widgets
 * every time instead of keeping it in a field. Changing the day or time away from the current
 * moment while "now" is selected moves the selection to leave-at. One report at the end of
 * construction hands the caller the initial state.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.vallato.routesearch.R;
import com.vallato.routesearch.search.RegionTime;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The view holder holding the time and day selection for {@link com.google.android.material.tabs.TabLayout}:
 * <ul>
 * <li> Now
 * <li> Leave At <br> {@code Selectors with time [HH : MM] and day of week}
 * <li> Arrive By <br> {@code Selectors with time [HH : MM] and day of week}
 * </ul>
 */
@SuppressWarnings({"WeakerAccess", "SameParameterValue"})
public final class TimeSearchViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    private final Context context;

    @NonNull
    private final TimePickerCellBinding binding;

    // Translates between spinner positions and days of week in both directions; it is built from
    // today's day of week at construction.
    @NonNull
    private final WeekdayMapper dayMapper;

    // Initial value only: it seeds the picker and spinner during construction, and later values
    // are always read back from the widgets.
    @NonNull
    private final RegionTime time;

    /**
     * Constructor
     *
     * @param parent          the parent view group
     * @param initialArriveBy initial arrive by
     * @param initialTime     initial time
     * @param onValueChanged  a callback which will be called whenever the tab, time or day changes
     */
    @SuppressWarnings("ConstantConditions")
    public TimeSearchViewHolder(
            @NonNull ViewGroup parent,
            boolean initialArriveBy,
            @Nullable RegionTime initialTime,
            @NonNull Function3<? super Boolean, ? super Boolean, ? super RegionTime, Unit> onValueChanged) {

        // The cell is inflated without attaching to the parent, because the RecyclerView attaches
        // item views itself.
        this(
                TimePickerCellBinding.bind(
                        TimePickerCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                                .getRoot()
                ),
                initialArriveBy,
                initialTime,
                onValueChanged
        );
    }

    public TimeSearchViewHolder(
            @NonNull final TimePickerCellBinding binding,
            boolean initialArriveBy,
            @Nullable RegionTime initialTime,
            @NonNull Function3<? super Boolean, ? super Boolean, ? super RegionTime, Unit> onValueChanged) {
        super(binding.getRoot());
        this.binding = binding;
        Resources res = binding.getRoot().getResources();
        dayMapper = new WeekdayMapper(res, RegionTime.Companion.now().dayOfWeek());
        // A null initial time means "now": the picker shows the current time and the now tab is
        // selected below.
        this.time = initialTime == null ? RegionTime.Companion.now() : initialTime;
        context = itemView.getContext();

        // Create selection tabs
        TabLayout.Tab nowTab = binding.tabs.newTab().setText(R.string.ROUTE_SEARCH_TIME_NOW_TEXT);
        TabLayout.Tab leaveAtTab = binding.tabs.newTab().setText(R.string.ROUTE_PARAMS_TIME_LEAVE_AT_HEADER);
        TabLayout.Tab arriveByTab = binding.tabs.newTab().setText(R.string.ROUTE_PARAMS_TIME_ARRIVE_BY_HEADER);

        // The picker and tabs are set up before any listener is attached, so these initial values
        // fire no callback.
        TimePickerCompat.setTime(binding.timePicker, time);
        binding.timePicker.setIs24HourView(DateFormat.is24HourFormat(context));
        // Exactly one tab starts selected, for example leave-at when a time is given and
        // initialArriveBy is false.
        binding.tabs.addTab(nowTab, initialTime == null);
        binding.tabs.addTab(leaveAtTab, initialTime != null && !initialArriveBy);
        binding.tabs.addTab(arriveByTab, initialTime != null && initialArriveBy);

        String[] labels = dayMapper.getLabels();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        binding.daySpinner.setAdapter(adapter);
        binding.daySpinner.setSelection(dayMapper.getPosition(time.dayOfWeek()));
        binding.daySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int i, long id) {
                RegionTime now = RegionTime.Companion.now();
                // The spinner position is mapped back to a day of week, since position and day
                // need not be equal.
                int spinnerDay = dayMapper.getDayOfWeek(i);
                // Picking another day than today leaves the "now" tab
                if (nowTab.isSelected() && spinnerDay != now.dayOfWeek()) {
                    // Selecting leave-at fires the TimeTabListener, which reports on its own, so
                    // the report below makes a second callback invocation.
                    leaveAtTab.select();
                }
                notifySelection(TimeSearchViewHolder.this, binding, onValueChanged, nowTab, arriveByTab);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Forwards picker changes together with the captured tabs and binding, so onTimeChanged
        // can switch tabs and report.
        binding.timePicker.setOnTimeChangedListener(
                (timePicker, hour, minute) -> onTimeChanged(nowTab, leaveAtTab, this, binding, onValueChanged, arriveByTab, timePicker, hour, minute)
        );

        // Attached after the initial addTab calls, so the starting selection does not reach this
        // listener.
        binding.tabs.addOnTabSelectedListener(new TimeTabListener(nowTab, binding, this, onValueChanged, arriveByTab));
        // Gives the caller the starting state, for example (true, false, current time) when no
        // initial time was given.
        reportSelection(this, binding, onValueChanged, nowTab, arriveByTab);
    }

    // TimeTabListener uses this to turn a day of week into a spinner position when it resets to
    // "now".
    public static WeekdayMapper getDayMapper(TimeSearchViewHolder holder) {
        return holder.dayMapper;
    }

    // Shared entry for the spinner listener and TimeTabListener; it only forwards to
    // reportSelection.
    public static void notifySelection(TimeSearchViewHolder holder, TimePickerCellBinding binding,
                                       Function3<? super Boolean, ? super Boolean, ? super RegionTime, Unit> onValueChanged,
                                       TabLayout.Tab nowTab, TabLayout.Tab arriveByTab) {
        reportSelection(holder, binding, onValueChanged, nowTab, arriveByTab);
    }

    private static void onTimeChanged(@NonNull TabLayout.Tab nowTab, @NonNull TabLayout.Tab leaveAtTab, @NonNull TimeSearchViewHolder holder,
                                      @NonNull TimePickerCellBinding binding, @NonNull Function3<? super Boolean, ? super Boolean, ? super RegionTime, Unit> onValueChanged,
                                      @NonNull TabLayout.Tab arriveByTab, TimePicker view, int hour, int minute) {

        // Compared by hour and minute only. If it is 14:05 and the picker is set to 14:06,
        // leave-at is selected, while 14:05 keeps "now".
        RegionTime now = RegionTime.Companion.now();
        // Changing the time away from the current one leaves the "now" tab
        if (nowTab.isSelected() && (hour != now.hourOfDay() || minute != now.minute())) {
            // As with the day spinner, this selection reports through the tab listener and then
            // again below.
            leaveAtTab.select();
        }
        reportSelection(holder, binding, onValueChanged, nowTab, arriveByTab);
    }

    private static void reportSelection(@NonNull TimeSearchViewHolder holder,
                                        @NonNull TimePickerCellBinding binding,
                                        @NonNull Function3<? super Boolean, ? super Boolean, ? super RegionTime, Unit> onValueChanged,
                                        @NonNull TabLayout.Tab nowTab, @NonNull TabLayout.Tab arriveByTab) {

        RegionTime time;
        // The day comes from the spinner position through dayMapper, and hour and minute come from
        // the picker, so the report always matches what is on screen.
        time = RegionTime.Companion.ofWeekTime(holder.dayMapper.getDayOfWeek(binding.daySpinner.getSelectedItemPosition()), TimePickerCompat.getHour(binding.timePicker), TimePickerCompat.getMinute(binding.timePicker));
        // Leave-at is signalled by both flags being false.
        onValueChanged.invoke(nowTab.isSelected(), arriveByTab.isSelected(), time);
    }

}
