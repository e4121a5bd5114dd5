/*
 * Lets the user set the time of day on a given instant and reports the result to the parent
 * fragment. The factory stores the instant as an argument, and the lazy calendar starts from it.
 * The time listener rewrites the hour and minute, and the OK tag passes the calendar's millis up
 * and closes the modal.
 */
package com.vallato.tickets.modal

import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.modal.ModalFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.TimePickerCallback
import de.rendavia.mticket.response.longArgument
import java.util.Calendar

public class ValidFromTimePickerModal : ModalFragment() {

    private var selectedTimeInMillis: Long by longArgument()

    private val calendar: Calendar by lazy {
        Calendar.getInstance()
            .apply { timeInMillis = selectedTimeInMillis }
    }

    // The parent fragment has to receive the picked time.
    private val parentCallback: TimePickerCallback by lazy {
        val parent = parentFragment
        val message = "Must implement ${TimePickerCallback::class}."
        if (parent !is TimePickerCallback) {
            throw IllegalStateException(message)
        }
        parent
    }

    override fun trackingData() = AnalyticsEventFactory.validFromTimePickerScreen()

    /**
     * The date, seconds and milliseconds come from the passed instant, so picking hour 14, minute
     * 5 yields 14:05 on that same day.
     */
    override fun createAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> = TimePickerAdapter(
        context,
        {
            // Other tags are ignored and leave the modal open.
            if (it == "ok_button_tag") {
                Analytics.track(AnalyticsEventFactory.modalOkButtonClicked())
                parentCallback.onTimeSelected(calendar.timeInMillis)
                dismiss()
            }
        },
        { hour, minute ->
            calendar[Calendar.HOUR_OF_DAY] = hour
            calendar[Calendar.MINUTE] = minute
        },
        calendar,
    )

    public companion object Factory {

        public fun create(
            selectedTimeInMillis: Long,
        ): ValidFromTimePickerModal = ValidFromTimePickerModal().apply {
            this.selectedTimeInMillis = selectedTimeInMillis
            // Only the cancel button closes the modal without a pick; the cancel gesture is
            // disabled.
            setCancelGestureEnabled(false)
            setCancelButtonEnabled(true)
        }
    }
}
