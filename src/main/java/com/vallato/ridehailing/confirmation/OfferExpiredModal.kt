/*
 * Tells the user that a ride offer is no longer available and lets them request it again or
 * cancel. Unlike the booking modals, it builds its `ActionModalData` inside `createAdapter` with
 * `getString`. It therefore needs no arguments, but the fragment must be attached when the adapter
 * is created. Both buttons dismiss the modal, track an event and notify the parent
 * `OfferExpiredListener`. The factory turns off the cancel button and the cancel gesture.
 */
package com.vallato.ridehailing.confirmation

import android.os.Bundle
import android.view.View

import com.vallato.analytics.Analytics
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.modal.SecondaryModalButtonItem
import com.vallato.ridehailing.R

import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.ModalAdapter
import de.rendavia.mticket.response.OfferExpiredListener
import de.rendavia.mticket.response.dismissIfAdded

class OfferExpiredModal : ModalFragment() {

    private fun getParentListener() =
        (this.parentFragment as? OfferExpiredListener)
            ?: throw IllegalStateException("Must implement ${OfferExpiredListener::class}.")

    override fun createAdapter() =
        ModalAdapter(
            ActionModalData(
                title = getString(R.string.RIDE_HAILING_RIDE_NO_LONGER_AVAILABLE_TITLE),
                message = getString(R.string.RIDE_HAILING_RIDE_NO_LONGER_AVAILABLE_TEXT),
                buttons = listOf(
                    PrimaryModalButtonItem(
                        text = getString(R.string.RIDE_HAILING_ACTION_REQUEST_AGAIN),
                        tag = OFFER_EXPIRED_REQUEST_AGAIN_TAG
                    ),
                    SecondaryModalButtonItem(
                        text = getString(R.string.ACTION_CANCEL),
                        tag = OFFER_EXPIRED_CANCEL_BUTTON_TAG
                    )
                )
            )
        ) { tag ->
            dismissIfAdded()
            // Both branches resolve the parent at tap time, so a host that is not an
            // `OfferExpiredListener` causes an `IllegalStateException` on either button.
            when (tag) {
                OFFER_EXPIRED_REQUEST_AGAIN_TAG -> {
                    Analytics.track(AnalyticsEventFactory.trackOfferExpiredRequestAgainTap())
                    getParentListener().onRequestAgain()
                }
                OFFER_EXPIRED_CANCEL_BUTTON_TAG -> {
                    // Reuses the generic dismiss tap event, but unlike a plain dismiss it also
                    // tells the parent the offer is cancelled.
                    Analytics.track(AnalyticsEventFactory.trackDismissTap())
                    getParentListener().onCancelOffer()
                }
            }
        }

    override fun trackingData(): Analytics.Event {
        return AnalyticsEventFactory.buildOfferExpiredModalShowEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after `super`, so the zero bottom padding is applied once the base class has set
        // up the view.
        setBottomPadding(0)
    }

    companion object {

        /**
         * Private constants that tie each button to its branch in the click callback.
         */
        private const val OFFER_EXPIRED_REQUEST_AGAIN_TAG = "offer_expired_request_again_tag"
        private const val OFFER_EXPIRED_CANCEL_BUTTON_TAG = "offer_expired_cancel_button_tag"

        fun create() =
            OfferExpiredModal().apply {
                // With both cancel paths disabled, leaving the modal goes through its two buttons,
                // which means the parent is always notified.
                isCancelButtonEnabled = false
                isCancelGestureEnabled = false
            }
    }
}
