/*
 * Informational modal about switching track direction, with an image, text and one "got it"
 * button. Both cancel paths are disabled, so the button is the only way to close it. Clicking
 * dismisses the modal, logs an analytics event and forwards the button tag to the parent fragment
 * if that parent implements StringResultListener. newInstance only builds the modal; showing it is
 * left to the caller.
 */
package com.vallato.pt.track

import com.vallato.analytics.Analytics
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.pt.R
import de.rendavia.mticket.response.ModalAdapter as ActionModalAdapter
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.StringResultListener
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.stringArg

internal class TrackChangeInfoModal : ModalFragment() {
    private var scheduleId: String by stringArg()
    private var trackId: String by stringArg()

    /**
     * Lazy and nullable: the parent is looked up once, on first use, and results are silently
     * dropped when it does not implement StringResultListener.
     */
    private val parentListener by lazy { parentFragment as? StringResultListener }

    companion object Factory {
        fun newInstance(scheduleId: String, trackId: String): TrackChangeInfoModal {
            return TrackChangeInfoModal().also {
                it.scheduleId = scheduleId
                it.trackId = trackId
                it.isCancelButtonEnabled = false
                // Neither a cancel button nor a gesture can close this modal.
                it.isCancelGestureEnabled = false
            }
        }
    }

    override fun trackingData(): Analytics.Event {
        return AnalyticsEventFactory.trackChangeInfoScreen(scheduleId, trackId)
    }

    override fun createAdapter(): ActionModalAdapter {
        // With a single button, the tag handed to buttonClick and on to onResult is that button's
        // tag.
        return ActionModalAdapter(
            data = ActionModalData(
                title = getString(R.string.TRACK_SCREEN_INFO_MODAL_TITLE),
                body = getString(R.string.TRACK_SCREEN_INFO_MODAL_BODY),
                image = R.drawable.directions_switch_direction_visual,
                buttons = listOf(
                    PrimaryModalButtonItem(
                        tag = "got_it_button_tag",
                        titleText = getString(R.string.ACTION_GOT_IT),
                    ),
                ),
            ),
            buttonClick = { tag ->
                dismissIfAdded()

                Analytics.track(
                    AnalyticsEventFactory.trackChangeInfoGotItClicked(),
                )

                parentListener?.onResult(tag)
            },
        )
    }
}
