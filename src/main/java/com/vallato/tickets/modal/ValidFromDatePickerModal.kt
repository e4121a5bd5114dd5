/*
 * Lets the user pick a valid-from date between now and a day limit ahead, and reports it to the
 * parent fragment. The factory stores the initial time and the limit as arguments, and the lazy
 * calendars read them once. The date listener edits the shared calendar, and the OK tag hands its
 * millis to the parent.
 */
package com.vallato.tickets.modal

import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.modal.ModalFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.DatePickerCallback
import de.rendavia.mticket.response.daysToMillis
import de.rendavia.mticket.response.defaultIntArgument
import de.rendavia.mticket.response.nullableLongArgument
import java.util.Calendar

public class ValidFromDatePickerModal : ModalFragment() {

    private var selectedTimeInMillis: Long? by nullableLongArgument()

    private var daysLimit: Int by defaultIntArgument()

    /**
     * Starts at the current time unless a selected time was passed, so a null argument means now.
     */
    private val calendar: Calendar by lazy {
        Calendar.getInstance()
            .apply {
                selectedTimeInMillis?.let { timeInMillis = it }
            }
    }

    private val minCalendar: Calendar by lazy(CurrentCalendarProvider)

    /**
     * The upper bound is the current time plus daysToMillis(daysLimit), fixed when this calendar
     * is first read.
     */
    private val maxCalendar: Calendar by lazy {
        Calendar.getInstance()
            .apply { timeInMillis = System.currentTimeMillis() + daysToMillis(daysLimit) }
    }

    // The parent fragment has to receive the picked date.
    private val parentCallback: DatePickerCallback by lazy {
        val parent = parentFragment
        val message = "Must implement ${DatePickerCallback::class}."
        // Checked lazily, so a parent without the callback fails only on the first OK press, with
        // IllegalStateException.
        if (parent !is DatePickerCallback) {
            throw IllegalStateException(message)
        }
        parent
    }

    override fun trackingData() = AnalyticsEventFactory.validFromDatePickerScreen()

    /**
     * Picking a date changes only the year, month (zero-based, as in Calendar) and day, so the
     * hour and minute of the start value are kept.
     */
    override fun createAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> = DatePickerAdapter(
        context,
        {
            // Only the OK tag reports the date and dismisses; any other tag does nothing.
            if (it == "ok_button_tag") {
                Analytics.track(AnalyticsEventFactory.modalOkButtonClicked())
                parentCallback.onDateSelected(calendar.timeInMillis)
                dismiss()
            }
        },
        { year, month, dayOfMonth ->
            calendar.set(
                year,
                month,
                dayOfMonth
            )
        },
        minCalendar,
        maxCalendar,
        calendar,
    )

    public companion object Factory {

        public fun create(
            selectedTimeInMillis: Long?,
            daysLimit: Int,
        ): ValidFromDatePickerModal = ValidFromDatePickerModal().apply {
            this.selectedTimeInMillis = selectedTimeInMillis
            this.daysLimit = daysLimit
            // The modal can be closed with the cancel button but not with the cancel gesture.
            setCancelButtonEnabled(true)
            setCancelGestureEnabled(false)
        }
    }
}
