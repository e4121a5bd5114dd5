/*
 * Shows a booking's pin in a modal, built from the booking id, pin, vehicle and flag that create
 * stores as arguments. createAdapter takes the title and texts from the pin and builds the
 * buttons, then hands BookingModalAdapter a callback that branches on the tapped button's id. Each
 * tap is tracked with Analytics before the modal dismisses itself. The how-to-start tap also tells
 * the parent fragment, but only when that parent implements the listener.
 */
package com.vallato.ondemand.sharing.booking

import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.core.model.Pin
import com.vallato.core.model.SharedVehicle
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.ondemand.sharing.R
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.BookingModalListener as ModalParentListener
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.getColor
import de.rendavia.mticket.response.nonNullBooleanArgument
import de.rendavia.mticket.response.parcelableArgument
import de.rendavia.mticket.response.pinModalTitleRes
import de.rendavia.mticket.response.plusIf
import de.rendavia.mticket.response.stringArgument

class BookingPinModal : ModalFragment() {

    private var bookingId by stringArgument()
    private var pin by parcelableArgument<Pin>()
    private var vehicle by parcelableArgument<SharedVehicle>()
    private var howToStartButtonEnabled by nonNullBooleanArgument()

    /**
     * A vehicle without a name is tracked with an empty string rather than null.
     */
    override fun trackingData(): Analytics.Event = AnalyticsEventFactory.pinModalShow(
        provider = vehicle.providerId,
        vehicleId = vehicle.id,
        vehicleName = vehicle.name ?: ""
    )

    override fun createAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // When the pin has no title, the heading comes from a string resource chosen by the
        // vehicle's type.
        val title = pin.title ?: getString(vehicle.type.pinModalTitleRes)
        val message = pin.value
        val subMessage = pin.description
        // The got-it button always comes first; the how-to-start button goes through plusIf
        // together with howToStartButtonEnabled, so the flag from create decides its fate.
        val actions = listOf(
            PrimaryModalButtonItem(
                id = "got_it_button",
                text = getString(R.string.ACTION_GOT_IT)
            )
        ).plusIf(
            howToStartButtonEnabled,
            PrimaryModalButtonItem(
                id = "how_to_start_button",
                text = getString(R.string.VEHICLE_RENTAL_BUTTON_HOW_TO_UNLOCK_VEHICLE),
                bgColor = context.getColor(R.color.secondary_button_bg_color),
                contentColor = context.getColor(R.color.secondary_button_content_color)
            )
        )

        return BookingModalAdapter(
            title,
            message,
            subMessage,
            actions,
            { action ->
                when (action) {
                    "got_it_button" -> {
                        Analytics.track(AnalyticsEventFactory.trackGotItTap())
                        dismissIfAdded()
                    }
                    "how_to_start_button" -> {
                        // The parent fragment gets onHowToUseClick only if it is a
                        // ModalParentListener; otherwise the cast yields null, the call is skipped
                        // and the modal still dismisses.
                        Analytics.track(
                            AnalyticsEventFactory.howToStartTap(
                                bookingId = bookingId,
                                provider = vehicle.providerId,
                                vehicleName = vehicle.name ?: "",
                                vehicleId = vehicle.id
                            )
                        )

                        (parentFragment as? ModalParentListener)?.onHowToUseClick()
                        dismissIfAdded()
                    }
                    else -> Unit
                }
            }
        )
    }

    companion object {

        fun create(
            bookingId: String,
            pin: Pin,
            howToStartButtonEnabled: Boolean,
            vehicle: SharedVehicle
        ): BookingPinModal = BookingPinModal().apply {
            this.vehicle = vehicle
            this.bookingId = bookingId
            this.pin = pin
            this.howToStartButtonEnabled = howToStartButtonEnabled
        }
    }
}
