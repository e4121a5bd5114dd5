/*
 * Modal that lets the user pick one of a schedule's track directions from a single-choice list.
 * newInstance builds the list from track names in order, preselects the current track and shows
 * the modal in the parent's childFragmentManager, which makes that parent the listener looked up
 * later. On a tap it dismisses itself, logs the choice and hands the chosen TrackWithStops to the
 * parent. Item positions match indexes in tracks because the items are built by mapping tracks in
 * the same order.
 */
package com.vallato.pt.track

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.vallato.analytics.Analytics
import com.vallato.core.model.TrackWithStops
import com.vallato.modal.ModalFragment
import com.vallato.modal.SingleChoiceModalData
import com.vallato.modal.SingleChoiceModalItem
import com.vallato.pt.R
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.SingleChoiceModalAdapter
import de.rendavia.mticket.response.TrackDirectionListener
import de.rendavia.mticket.response.bindSingleChoiceData
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.listArg
import de.rendavia.mticket.response.parcelableArg
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.stringArg

internal class ChangeTrackDirectionModal : ModalFragment() {
    private var scheduleId: String by stringArg()
    private var tracks: List<TrackWithStops> by listArg()
    private var data: SingleChoiceModalData by parcelableArg()

    companion object Factory {
        // The bounds on T make the caller prove at compile time that the parent implements
        // TrackDirectionListener, which parentListener later relies on.
        fun <T> newInstance(
            parentFragment: T,
            context: Context,
            scheduleId: String,
            tracks: List<TrackWithStops>,
            currentTrack: TrackWithStops?,
        ): ChangeTrackDirectionModal where T : Fragment, T : TrackDirectionListener {
            return ChangeTrackDirectionModal().also {
                it.scheduleId = scheduleId
                it.tracks = tracks
                // indexOf gives -1 for a null or unknown currentTrack, which falls back to the
                // first item: with tracks [A, B], B selects 1 and C selects 0.
                it.data = SingleChoiceModalData(
                    title = context.getString(R.string.TRACK_SCREEN_CHANGE_DIRECTION_BUTTON),
                    items = tracks.map { item ->
                        SingleChoiceModalItem(
                            title = item.track.name,
                        )
                    },
                    selectedItemPos = tracks.indexOf(currentTrack).takeIf { pos -> pos != -1 } ?: 0,
                )
                // No cancel button, but a cancel gesture still closes the modal, in which case the
                // parent gets no callback.
                it.isCancelButtonEnabled = false
                it.isCancelGestureEnabled = true
            }.showIfSafe(parentFragment.childFragmentManager)
        }
    }

    /**
     * Evaluated on each access, not cached; throws IllegalStateException if the parent is missing
     * or does not implement the listener.
     */
    private val parentListener: TrackDirectionListener
        get() = parentFragment as? TrackDirectionListener
            ?: error("Must implement ${TrackDirectionListener::class}.")

    override fun trackingData(): Analytics.Event =
        AnalyticsEventFactory.changeTrackDirectionScreen(scheduleId = scheduleId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindSingleChoiceData(data)
    }

    override fun createAdapter(): SingleChoiceModalAdapter =
        SingleChoiceModalAdapter(
            data,
            { position ->
                dismissIfAdded()

                // The position indexes tracks directly, valid only while tracks and data.items
                // stay in the same order and length.
                val track = tracks[position]
                Analytics.track(
                    AnalyticsEventFactory.trackDirectionSelected(
                        scheduleId, track.track.id,
                    ),
                )

                parentListener.onTrackDirectionSelected(track)
            },
        )
}
