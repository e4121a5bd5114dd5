/*
 * Shows a birth-date picker in a modal and reports the picked date to the parent fragment as a
 * yyyy-MM-dd string. newInstance seeds the calendar, which is stored through bundleArgument. The
 * picker's date callback changes that same calendar in place. The "choose" action then formats the
 * calendar and hands the result to the parent, which must implement BirthDateSelectionListener.
 */
package com.vallato.account.modal

import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.modal.ModalFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.BirthDateSelectionListener
import de.rendavia.mticket.response.bundleArgument
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.formatCalendar
import de.rendavia.mticket.response.newCalendar
import de.rendavia.mticket.response.parseCalendar
import java.util.GregorianCalendar

class BirthDateSelectionModal : ModalFragment() {
    companion object {
        fun newInstance(birthdate: String?): BirthDateSelectionModal = BirthDateSelectionModal().apply {
            isCancelGestureEnabled = false
            isCancelButtonEnabled = true
            // Falls back to a fresh calendar when no date is given or it cannot be parsed
            calendar = birthdate?.let { parseCalendar(it, "yyyy-MM-dd") } ?: newCalendar()
        }
    }

    override fun trackingData(): Analytics.Event = AnalyticsEventFactory.birthDateSelectionModal()

    private var calendar: GregorianCalendar by bundleArgument(default = newCalendar())

    /**
     * Resolved lazily on first use, so a parent without the interface fails only when a date is
     * chosen, with an IllegalStateException from checkNotNull.
     */
    private val parentListener by lazy {
        checkNotNull(parentFragment as? BirthDateSelectionListener) { "Must implement ${BirthDateSelectionListener::class}." }
    }

    private lateinit var adapter: BirthDatePickerItems

    override fun createAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> =
        BirthDatePickerItems(context, { view ->
            if (view == "choose") {
                AnalyticsEventFactory.birthDateChosen()
                parentListener.onBirthDateSelected(formatCalendar(calendar, "yyyy-MM-dd"))
            }
            // Runs for every view value, so "choose" and any other value both close the modal; on
            // "choose" the listener is called before dismissal.
            dismissIfAdded()
        }, { year, month, day ->
            calendar.set(year, month, day)
        }, calendar).also { adapter = it }
}
