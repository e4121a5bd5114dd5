/*
 * Shows a list of ManualItem entries in a modal through ManualModalAdapter, with every input held
 * in delegated properties that newInstance fills in. When a button in the list is tapped, the
 * adapter's callback dismisses the modal, sends an analytics event chosen by the button's tag, and
 * for the help button asks the parent fragment to update. helpEnabled both removes the bottom
 * padding and is handed to the adapter.
 */
package com.vallato.ondemand.modal

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.core.model.ManualItem
import com.vallato.modal.ModalFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.ViewUpdatable2
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.listArgument
import de.rendavia.mticket.response.optionalStringArgument
import de.rendavia.mticket.response.stringArgument

class BookingInfoModal : ModalFragment(inject = true) {

    private var content by listArgument<ManualItem>()

    private var helpEnabled by booleanArgument()

    private var providerId by stringArgument()
    private var vehicleId by optionalStringArgument()
    private var vehicleName by optionalStringArgument()

    lateinit var appImageLoader: AppImageLoader

    /**
     * Resolved lazily on first use; it stays null when there is no parent fragment or the parent
     * is not a ViewUpdatable2, and then the help tap only dismisses and tracks.
     */
    private val parentCallbacks: ViewUpdatable2? by lazy { parentFragment as? ViewUpdatable2 }

    /**
     * Null vehicle id and name are sent as empty strings.
     */
    override fun trackingData(): Analytics.Event
        = AnalyticsEventFactory.bookingInfoScreen(
            providerId = providerId,
            vehicleId = vehicleId.orEmpty(),
            vehicleName = vehicleName.orEmpty(),
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (helpEnabled) {
            // With help enabled the modal keeps no bottom padding.
            setBottomPadding(0)
        }
    }

    /**
     * The callback gets the tapped item's tag. The modal is dismissed for every tag, and tags
     * other than the two checked here do nothing else.
     */
    override fun createAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> = ManualModalAdapter(
        context,
        content,
        appImageLoader,
        {
            dismissIfAdded()
            if (it == "help_button") {
                Analytics.track(
                    AnalyticsEventFactory.bookingInfoHelpTapped(
                        providerId,
                        vehicleName.orEmpty(),
                        vehicleId.orEmpty(),
                    )
                )
                parentCallbacks?.update()
            } else if (it == "got_it_button") {
                Analytics.track(
                    AnalyticsEventFactory.gotItButtonTapped()
                )
            }
        },
        helpEnabled
    )

    companion object Factory {

        fun newInstance(
            providerId: String,
            providerVehicleId: String?,
            vehicleName: String?,
            content: List<ManualItem>,
            helpEnabled: Boolean,
        ): BookingInfoModal = BookingInfoModal().apply {
            this.providerId = providerId
            this.vehicleId = providerVehicleId
            this.vehicleName = vehicleName
            this.content = content
            this.helpEnabled = helpEnabled
        }
    }
}
