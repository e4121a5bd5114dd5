/*
 * Shows a confirmation modal before a rental reservation is cancelled, and reports a confirmed
 * choice to the fragment that opened it. The Factory builds the title, fee text and two buttons,
 * and stores the booking identifiers and trip mode as fragment arguments. It then shows the modal
 * in the target's child fragment manager, which makes the target the parent fragment that
 * findCallbacks looks up when the confirm button fires. Every button press is tracked before
 * dismissal, and the stored arguments feed the screen's tracking data.
 */
package com.vallato.ondemand.rental.modal

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.vallato.analytics.Analytics
import com.vallato.core.model.BookingFeeInfo
import com.vallato.core.model.RentalTripMode
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.modal.SecondaryModalButtonItem
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ondemand.R
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.CancelReservationCallbacks
import de.rendavia.mticket.response.ModalAdapter
import de.rendavia.mticket.response.argThrow
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.getIntOrNull
import de.rendavia.mticket.response.parcelableArgument
import de.rendavia.mticket.response.showNowIfSafe
import de.rendavia.mticket.response.stringArgument
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Modal for rental booking reservation cancellation
 */
class RentalCancelReservationModal : ModalFragment() {

    /* Arguments */
    private var bookingId by stringArgument()
    private var providerId by stringArgument()
    private var vehicleId by stringArgument()
    private var productName by stringArgument()
    /**
     * Passing null as the key makes the delegate store the mode under the property name,
     * rentalTripMode.
     */
    private var rentalTripMode by EnumArgumentDelegate(null)
    private var data by parcelableArgument<ActionModalData>()

    override fun createAdapter(): ModalAdapter {
        // The action string is a button id set in the Factory: only "cancel_booking" confirms,
        // while "close_modal" or any other id falls to the close branch, so renaming an id there
        // means renaming it here too.
        return ModalAdapter(data) { action ->
            when (action) {
                "cancel_booking" -> {
                    // Track
                    Analytics.track(AnalyticsEventFactory.primaryButtonClick())

                    dismissIfAdded()

                    // Notify parent
                    findCallbacks().onCancelReservationConfirmed()
                }
                else -> {
                    // Track
                    Analytics.track(AnalyticsEventFactory.closeButtonClick())

                    dismissIfAdded()
                }
            }
        }
    }

    /**
     * Reads every stored argument, and a missing or out-of-range trip mode makes the delegate
     * throw through argThrow.
     */
    override fun trackingData() = AnalyticsEventFactory.cancelReservationScreen(
        bookingId = bookingId,
        providerId = providerId,
        vehicleId = vehicleId,
        productName = productName,
        rentalTripMode = rentalTripMode.value,
    )

    /**
     * Throws an IllegalStateException naming the interface when the parent fragment is absent or
     * does not implement CancelReservationCallbacks; showing the modal through the Factory keeps
     * this check satisfied.
     */
    private fun findCallbacks(): CancelReservationCallbacks {
        return checkNotNull(parentFragment as? CancelReservationCallbacks) {
            "Must implement ${CancelReservationCallbacks::class}."
        }
    }

    /**
     * Keeps the trip mode in the fragment arguments as its ordinal,
     * under the given key or the property name.
     */
    private class EnumArgumentDelegate(private val key: String?) : ReadWriteProperty<Fragment, RentalTripMode> {

        /**
         * A null arguments bundle is read as empty. The stored int is mapped back by ordinal, so a
         * stored 1 returns the second RentalTripMode constant. A missing key, or an ordinal past
         * the last constant, yields null and ends in argThrow.
         */
        override fun getValue(thisRef: Fragment, property: KProperty<*>): RentalTripMode {
            val arguments = thisRef.arguments ?: Bundle()
            val ordinal = arguments.getIntOrNull(key ?: property.name)
            val mode = ordinal?.let { RentalTripMode.values().getOrNull(it) }
            return mode ?: argThrow(property)
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: RentalTripMode) {
            // Creates and attaches an arguments bundle when the fragment has none before writing
            // the ordinal; reordering the RentalTripMode constants changes which mode an already
            // saved ordinal reads back as.
            val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
            val argumentKey = key ?: property.name
            value?.let { arguments.putInt(argumentKey, it.ordinal) } ?: arguments.remove(argumentKey)
        }
    }

    companion object Factory {

        /**
         * Requiring T to be both a BaseScreenFragment and a CancelReservationCallbacks means the
         * parent that findCallbacks finds, which is this target, always has the callback.
         */
        fun <T> create(
            target: T,
            bookingId: String,
            providerId: String,
            vehicleId: String,
            productName: String,
            rentalTripMode: RentalTripMode,
            bookingFeeInfo: BookingFeeInfo,
        ): RentalCancelReservationModal where T : BaseScreenFragment, T : CancelReservationCallbacks {
            return RentalCancelReservationModal().apply {

                data = ActionModalData(
                    title = target.getString(R.string.VEHICLE_RENTAL_CANCEL_RESERVATION_MODAL_TITLE),
                    body = bookingFeeInfo.cancelationFeeText,
                    buttonItems = listOf(
                        PrimaryModalButtonItem(
                            "cancel_booking",
                            target.getString(R.string.VEHICLE_RENTAL_CANCEL_RESERVATION_CONFIRM_BUTTON)
                        ),
                        SecondaryModalButtonItem("close_modal",
                            target.getString(R.string.ACTION_CLOSE))
                    )
                )

                this.bookingId = bookingId
                this.providerId = providerId
                this.vehicleId = vehicleId
                this.productName = productName
                this.rentalTripMode = rentalTripMode

                setCancelButtonEnabled(false)
                showNowIfSafe(target.childFragmentManager)
            }
        }
    }
}
