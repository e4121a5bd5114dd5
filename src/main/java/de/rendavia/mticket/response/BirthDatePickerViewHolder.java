/*
 * Shows a day, month and year wheel in a RecyclerView row and keeps the picked date inside the
 * given bounds. The constructor inflates the row, sets each wheel's range and start value, and
 * hands all three wheels one listener. That listener runs refreshPickers and then reports year,
 * month and day to the caller's callback. refreshPickers fits the day wheel to the month, then
 * clamps the date between minCalendar and maxCalendar. selectedCalendar is the working date these
 * steps share, and bind() reruns the same refresh from the current wheel values.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.account.R;

import java.util.Calendar;
import java.util.GregorianCalendar;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

@StabilityInferred(parameters = 0)
public final class BirthDatePickerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Lower bound for clampToRange; its year is also the lowest value on the year wheel.
     */
    private final GregorianCalendar minCalendar;

    /**
     * Upper bound for clampToRange; the year wheel ends at the current year, not at this
     * calendar's year.
     */
    private final GregorianCalendar maxCalendar;

    /**
     * Working copy of the picked date, rebuilt from the wheels by updateDayRange and compared
     * against the bounds.
     */
    private GregorianCalendar selectedCalendar;

    public BirthDatePickerViewHolder(ViewGroup parent,
                                     GregorianCalendar calendar,
                                     GregorianCalendar minCalendar,
                                     GregorianCalendar maxCalendar,
                                     Function3<? super Integer, ? super Integer, ? super Integer, Unit> onValueChanged) {
        super(ViewGroupKt.inflateView(parent, R.layout.account_cell_birtdate_picker, false, 2, null));
        this.minCalendar = minCalendar;
        this.maxCalendar = maxCalendar;
        // Cloned so that later set() calls never change the caller's calendar.
        this.selectedCalendar = (GregorianCalendar) calendar.clone();

        View root = this.itemView;

        // Captures root and onValueChanged, so each run reads the live wheel values of this row.
        final class PickerChangeListener extends Lambda<Unit> implements Function0<Unit> {
            PickerChangeListener() {
                super(0);
            }

            @Override
            public final Unit invoke() {
                notifyChanged();
                return Unit.INSTANCE;
            }

            private final void notifyChanged() {
                View view = root;
                Intrinsics.checkNotNullExpressionValue(view, "");
                BirthDatePickerViewHolder.onPickerChanged(BirthDatePickerViewHolder.this, view);
                // Reports values only after the refresh, so the callback gets the clamped date;
                // month is zero-based, as in Calendar.MONTH.
                onValueChanged.invoke(((NumberPicker) root.findViewById(R.id.year_picker)).getValue(),
                        ((NumberPicker) root.findViewById(R.id.month_picker)).getValue(),
                        ((NumberPicker) root.findViewById(R.id.day_picker)).getValue());
            }
        }

        Function0<Unit> changeListener = new PickerChangeListener();

        // Starts at 1..31; updateDayRange narrows the maximum once the month is known.
        NumberPickerUtils.setupRange((NumberPicker) root.findViewById(R.id.day_picker), 1, 31, calendar.get(Calendar.DAY_OF_MONTH), changeListener, null, false, 48, null);
        // Range 0..11 matches Calendar.MONTH, and MonthNameFormatter turns each index into a short
        // name.
        NumberPickerUtils.setupRange((NumberPicker) root.findViewById(R.id.month_picker), 0, 11, calendar.get(Calendar.MONTH), changeListener, new MonthNameFormatter(root), false, 32, null);
        NumberPickerUtils.setupRange((NumberPicker) root.findViewById(R.id.year_picker), minCalendar.get(Calendar.YEAR), Calendar.getInstance().get(Calendar.YEAR), calendar.get(Calendar.YEAR), changeListener, null, false, 48, null);
        // Runs once at construction, so a start date outside the bounds is corrected and reported
        // before any user input.
        changeListener.invoke();
    }

    // Limits the day picker to the number of days in the selected month.
    private final void updateDayRange(View view) {
        // Setting day 1 first keeps getActualMaximum from seeing a day that rolls into the next
        // month; a non-leap February then gives 28.
        selectedCalendar.set(((NumberPicker) view.findViewById(R.id.year_picker)).getValue(),
                ((NumberPicker) view.findViewById(R.id.month_picker)).getValue(), 1);
        NumberPicker dayPicker = view.findViewById(R.id.day_picker);
        int maxDays = selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Lowers the current day before the maximum shrinks, so a picked 31 becomes 28 in that
        // February.
        if (((NumberPicker) view.findViewById(R.id.day_picker)).getValue() > maxDays) {
            ((NumberPicker) view.findViewById(R.id.day_picker)).setValue(maxDays);
        }
        dayPicker.setMaxValue(maxDays);
        // Copies the final day into selectedCalendar, so clampToRange compares the full date and
        // not just year and month.
        selectedCalendar.set(Calendar.DAY_OF_MONTH, ((NumberPicker) view.findViewById(R.id.day_picker)).getValue());
    }

    // Resets the pickers to the min or max date when the selection is outside that range.
    private final void clampToRange(View view) {
        GregorianCalendar currentCalendar;

        if (selectedCalendar.compareTo(maxCalendar) > 0) {
            currentCalendar = (GregorianCalendar) maxCalendar.clone();
        } else {
            if (selectedCalendar.compareTo(minCalendar) >= 0) {
                return;
            }
            currentCalendar = (GregorianCalendar) minCalendar.clone();
        }
        // Replaced with a clone, so later set() calls don't change the bound itself.
        selectedCalendar = currentCalendar;
        ((NumberPicker) view.findViewById(R.id.day_picker)).setValue(selectedCalendar.get(Calendar.DAY_OF_MONTH));
        ((NumberPicker) view.findViewById(R.id.month_picker)).setValue(selectedCalendar.get(Calendar.MONTH));
        ((NumberPicker) view.findViewById(R.id.year_picker)).setValue(selectedCalendar.get(Calendar.YEAR));
    }

    /**
     * updateDayRange runs twice because clamping can change month and year. The second pass fits
     * the day limit to the new month and syncs selectedCalendar again.
     */
    private final void refreshPickers(View view) {
        updateDayRange(view);
        clampToRange(view);
        updateDayRange(view);
    }

    /**
     * Static entry the listener uses to reach the private refresh.
     */
    public static final void onPickerChanged(BirthDatePickerViewHolder _this, View view) {
        _this.refreshPickers(view);
    }

    /**
     * Refreshes from the wheels' current values without calling onValueChanged.
     */
    public final void bind() {
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        refreshPickers(view);
    }
}
