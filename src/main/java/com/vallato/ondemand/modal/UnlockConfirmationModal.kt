/*
 * Shows a modal that asks the user to confirm a vehicle unlock. Its icon depends on the vehicle
 * type, and its title and body depend on the helmet and driving-licence requirements. The Factory
 * writes every input into fragment arguments through property delegates, and they are read back
 * when tracking data is requested and when the adapter is built. The single start-ride button
 * dismisses the modal, tracks a tap event and notifies the parent fragment if it implements the
 * unlock-confirmation listener.
 */
package com.vallato.ondemand.modal

import androidx.recyclerview.widget.RecyclerView

import com.vallato.analytics.Analytics
import com.vallato.core.model.VehicleType
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.ondemand.R

import de.rendavia.mticket.response.ActionModalAdapter
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.UnlockConfirmationListener as ModalActionListener
import de.rendavia.mticket.response.booleanArgumentOf as booleanArgumentOrDefault
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.nullableStringArgument
import de.rendavia.mticket.response.stringArgument

class UnlockConfirmationModal : ModalFragment() {
    companion object Factory {
        /**
         * All argument-backed properties are set here. Reading vehicleType without a stored value
         * falls to argThrow in BundleVehicleTypeDelegate.
         */
        fun create(
            providerId: String,
            requiresHelmet: Boolean,
            requiresDrivingLicence: Boolean,
            vehicleType: VehicleType,
            bookingId: String?,
            vehicleId: String?,
            productName: String?
        ): UnlockConfirmationModal = UnlockConfirmationModal().apply {
            this.requiresHelmet = requiresHelmet
            this.requiresDrivingLicence = requiresDrivingLicence
            this.bookingId = bookingId
            this.providerId = providerId
            this.vehicleId = vehicleId
            this.productName = productName
            this.vehicleType = vehicleType
            isCancelButtonEnabled = true
        }
    }

    private var bookingId: String? by nullableStringArgument()
    private var providerId: String by stringArgument()
    private var vehicleId: String? by nullableStringArgument()
    private var productName: String? by nullableStringArgument()
    private var vehicleType: VehicleType by BundleVehicleTypeDelegate()
    private var requiresHelmet: Boolean by booleanArgumentOrDefault()
    private var requiresDrivingLicence: Boolean by booleanArgumentOrDefault()

    /**
     * Resolved once, on first use. It is null when there is no parent fragment or the parent does
     * not implement the listener.
     */
    private val parentModal: ModalActionListener? by lazy {
        parentFragment as? ModalActionListener
    }

    /**
     * Nullable ids are sent as empty strings. The same four values also feed the primary-tap event
     * below.
     */
    override fun trackingData(): Analytics.Event
        = AnalyticsEventFactory.createUnlockConfirmationModalShow(
            bookingId.orEmpty(),
            providerId,
            vehicleId.orEmpty(),
            productName.orEmpty()
        )

    override fun createAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // Kick scooters and unknown types get no icon, so iconRes is null for them.
        val icon = when (vehicleType) {
            VehicleType.CAR -> R.drawable.ondemand_unlock_modal_image_car
            VehicleType.SCOOTER -> R.drawable.ondemand_unlock_modal_image_scooter
            VehicleType.BIKE -> R.drawable.ondemand_unlock_modal_image_bike
            VehicleType.KICK_SCOOTER, VehicleType.UNKNOWN -> null
        }

        val title: Int
        val body: Int
        // The combined case must be checked first. The else branch covers helmet-only and also the
        // case where neither flag is set: with requiresHelmet=false and
        // requiresDrivingLicence=false, the helmet title and body are still shown.
        when {
            requiresDrivingLicence && requiresHelmet -> {
                title = R.string.VEHICLE_SHARING_MODAL_UNLOCK_CONFIRMATION_DRIVER_LICENSE_AND_HELMET_TITLE
                // Only the combined case varies the body by vehicle type. CAR, KICK_SCOOTER and
                // UNKNOWN use the generic combined body.
                body = when (vehicleType) {
                    VehicleType.SCOOTER -> R.string.VEHICLE_SHARING_MODAL_UNLOCK_CONFIRMATION_DRIVER_LICENSE_AND_HELMET_BODY_SCOOTER
                    VehicleType.BIKE -> R.string.VEHICLE_SHARING_MODAL_UNLOCK_CONFIRMATION_DRIVER_LICENSE_AND_HELMET_BODY_BIKE
                    else -> R.string.VEHICLE_SHARING_MODAL_UNLOCK_CONFIRMATION_DRIVER_LICENSE_AND_HELMET_BODY
                }
            }
            requiresDrivingLicence -> {
                title = R.string.VEHICLE_SHARING_MODAL_UNLOCK_CONFIRMATION_DRIVER_LICENSE_TITLE
                body = R.string.VEHICLE_SHARING_MODAL_UNLOCK_CONFIRMATION_DRIVER_LICENSE_BODY
            }
            else -> {
                title = R.string.VEHICLE_SHARING_MODAL_UNLOCK_CONFIRMATION_HELMET_TITLE
                body = R.string.VEHICLE_SHARING_MODAL_UNLOCK_CONFIRMATION_HELMET_BODY
            }
        }

        // The id "primary_button" given to the button must match the string checked in the click
        // callback.
        return ActionModalAdapter(
            ActionModalData(
                title = getString(title),
                body = getString(body),
                iconRes = icon,
                buttons = listOf(PrimaryModalButtonItem("primary_button", getString(R.string.VEHICLE_SHARING_ACTION_START_RIDE)))
            )
        ) {
            // dismissIfAdded runs for every clicked id before dispatching, so an id that matches
            // no branch only closes the modal.
            dismissIfAdded()
            when (it) {
                "primary_button" -> {
                    Analytics.track(
                        AnalyticsEventFactory.createUnlockConfirmationPrimaryTap(
                            bookingId.orEmpty(),
                            providerId,
                            vehicleId.orEmpty(),
                            productName.orEmpty()
                        )
                    )
                    // Without a listening parent, the tap is tracked but no confirmation is
                    // delivered.
                    parentModal?.onUnlockConfirmed()
                }
            }
        }
    }
}
