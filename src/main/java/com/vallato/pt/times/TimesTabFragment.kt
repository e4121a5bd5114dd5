/*
 * Lists the departure times of one stop, schedule and track for a single weekday group, with a
 * fast scroller that uses the adapter's sections. The times come from a ScheduleViewModel owned by
 * the parent fragment, so every tab under that parent reads the same data. Each tab converts the
 * data with its own weekdaysId. A tapped time is reported to Analytics and handed to the parent as
 * a fragment result that carries the trip id. All ids, the weekday group and the scroller colour
 * are arguments set by newInstance.
 */
package com.vallato.pt.times

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.vallato.analytics.Analytics
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.pt.R
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.FastScrollerRecyclerBinding
import de.rendavia.mticket.response.ScheduleViewModel
import de.rendavia.mticket.response.afterLayout
import de.rendavia.mticket.response.intArgument
import de.rendavia.mticket.response.observeChanges
import de.rendavia.mticket.response.stringArgument
import de.rendavia.mticket.response.toTimeItemsWithSection
import de.rendavia.mticket.response.withLinearDecor

class TimesTabFragment : Fragment(R.layout.pt_fragment_times_list) {

    /**
     * Scoped to the parent fragment rather than to this tab, so sibling tabs share one view model
     * instance.
     */
    private val viewModel: ScheduleViewModel by viewModels(ownerProducer = { requireParentFragment() })

    // Non-null context; throws when the fragment is not attached
    override fun getContext(): Context =
        super.getContext() ?: throw IllegalStateException("Fragment $this not attached to Activity")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FastScrollerRecyclerBinding.bind(view)
        // The first callback lets the adapter switch the fast scroller on or off. The second
        // receives the tapped trip id.
        val adapter = TimesAdapter(
            context,
            { enabled ->
                binding.fastScroller.setEnabled(enabled)
            },
            { tripId ->
                Analytics.track(
                    AnalyticsEventFactory.timeClicked(
                        stopId = stopId,
                        scheduleId = scheduleId,
                        trackId = trackId,
                        tripId = tripId,
                    ),
                )
                // The parent has to listen for this request key and read the trip id under the
                // bundle key.
                setFragmentResult(
                    "time_clicked_request_key",
                    bundleOf("time_trip_id_bundle_key" to tripId),
                )
            },
        )
        binding.recyclerView.apply {
            withLinearDecor(this@TimesTabFragment.context, 0)
            this.adapter = adapter
        }
        // The adapter doubles as the section indexer, so the bubble labels come from the same
        // items it displays.
        binding.fastScroller.apply {
            bubbleColor = fastScrollerColor
            setSectionIndexer(adapter)
            attachTo(binding.recyclerView)
        }
        // Refreshes the scrollbar after each layout, so its size follows the list once new times
        // are laid out.
        binding.recyclerView.afterLayout {
            binding.fastScroller.updateScrollbar()
        }.disposeOnOwnerEvent(viewLifecycleOwner)
        // Null times are ignored and leave the list unchanged. Otherwise they are grouped for this
        // tab's weekdaysId before the adapter gets them.
        viewModel.times.observeChanges(viewLifecycleOwner) {
            it?.toTimeItemsWithSection(weekdaysId)?.let(adapter::updateTimes)
        }
    }

    private var stopId: String by stringArgument()
    private var scheduleId: String by stringArgument()
    private var trackId: String by stringArgument()
    private var fastScrollerColor: Int by intArgument()
    private var weekdaysId: Int by intArgument()

    companion object Factory {
        // Every argument is required. The stop, schedule and track ids are used only for the
        // analytics event.
        fun newInstance(
            weekdaysId: Int,
            stopId: String,
            scheduleId: String,
            trackId: String,
            @ColorInt fastScrollerColor: Int,
        ): TimesTabFragment =
            TimesTabFragment()
                .also { fragment ->
                    fragment.weekdaysId = weekdaysId
                    fragment.stopId = stopId
                    fragment.scheduleId = scheduleId
                    fragment.trackId = trackId
                    fragment.fastScrollerColor = fastScrollerColor
                }
    }
}
