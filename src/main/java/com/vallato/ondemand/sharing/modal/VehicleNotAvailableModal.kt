/*
 * Tells the user that a vehicle is not available, using a fixed title and image, an optional body
 * text and a single got-it button. create stores the body resource, vehicle type and provider id
 * as arguments. createAdapter and trackingData read them back, and any of them may be null.
 */
package com.vallato.ondemand.sharing.modal

import androidx.annotation.StringRes
import com.vallato.analytics.Analytics
import com.vallato.core.model.VehicleType
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.ondemand.sharing.R
import de.rendavia.mticket.response.ActionModalAdapter
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.nullableIntArgument as intArgument
import de.rendavia.mticket.response.nullableStringArgument

class VehicleNotAvailableModal : ModalFragment() {

    /**
     * With a null key the delegate stores the type under the property name, vehicleType.
     */
    private var vehicleType by BundleArgumentDelegate(null)
    private var providerId by nullableStringArgument()
    private var bodyRes by intArgument()

    override fun createAdapter(): ActionModalAdapter {
        // The body stays null when no string resource was passed to create.
        val data = ActionModalData(
            title = getString(R.string.VEHICLE_SHARING_VEHICLE_NOT_AVAILABLE_MODAL_TITLE),
            body = bodyRes?.let { getString(it) },
            imageRes = R.drawable.vehicle_sharing_image_vehicle_not_available,
            actions = listOf(
                PrimaryModalButtonItem(
                    id = "got_it_button_tag",
                    text = getString(R.string.ACTION_GOT_IT)
                )
            )
        )

        return ActionModalAdapter(
            data,
            {
                // If a dialog exists it is cancelled; only when dialog is null does dismissIfAdded
                // run.
                dialog?.cancel() ?: dismissIfAdded()
                Analytics.track(AnalyticsEventFactory.trackGotItTap())
            }
        )
    }

    /**
     * A missing vehicle type or provider id is tracked as an empty string.
     */
    override fun trackingData() = AnalyticsEventFactory.vehicleNotAvailableModalShow(
        vehicleType = vehicleType?.value ?: "",
        provId = providerId.orEmpty()
    )

    companion object {

        fun create(
            @StringRes body: Int? = null,
            vehicleType: VehicleType? = null,
            providerId: String? = null
        ) = VehicleNotAvailableModal().apply {
            this.bodyRes = body
            this.vehicleType = vehicleType
            this.providerId = providerId
            // This sets the cancel button flag to false, unlike ProviderPickerModal, which sets it
            // to true.
            isCancelButtonEnabled = false
        }
    }
}
