/*
 * Asks the user to turn on location for a named provider, using an action modal with one primary
 * button and a cancel button. Tapping the button dismisses the modal, tracks the tap, and then
 * takes one of three paths. Without the location permission it either requests it through
 * permissionLauncher or opens the app's settings, depending on the rationale check. With the
 * permission granted it opens the system location settings, but only if the GPS provider is off.
 * Null optional ids are tracked as empty strings, both here and in the screen event.
 */
package com.vallato.ondemand.modal

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import com.vallato.analytics.Analytics
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.ondemand.R
import de.rendavia.mticket.response.ActionModalAdapter
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.FragmentUtils2
import de.rendavia.mticket.response.PermissionGroup
import de.rendavia.mticket.response.PermissionHelper as PermissionUtils
import de.rendavia.mticket.response.TicketStore
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.optionalStringArgument
import de.rendavia.mticket.response.stringArgument

class EnableLocationModal : ModalFragment(inject = true) {

    private var providerId by stringArgument()
    private var providerName by stringArgument()
    private var vehicleId by optionalStringArgument()
    private var bookingId by optionalStringArgument()
    private var productName by optionalStringArgument()

    /**
     * Must be assigned before the button is tapped, or the permission branch throws when it reads
     * this lateinit property.
     */
    lateinit var permissionLauncher: TicketStore

    override fun createAdapter(): ActionModalAdapter {
        val title = getString(R.string.MODAL_REQUIRE_USER_LOCATION_TITLE, providerName)
        val text = getString(R.string.MODAL_REQUIRE_USER_LOCATION_SUBTITLE, providerName)
        val enableLocationText = getString(R.string.MODAL_REQUIRE_USER_LOCATION_BUTTON)
        // This is the only action, and the callback never reads the tag, so any tap runs the same
        // flow.
        val enableLocationTag = "enable location"
        val actions = listOf(PrimaryModalButtonItem(enableLocationTag, enableLocationText))

        val data = ActionModalData(
            title = title,
            text = text,
            actions = actions,
        )

        return ActionModalAdapter(data) {
            dismissIfAdded()
            Analytics.track(
                AnalyticsEventFactory.enableLocationTapped(
                    providerId = providerId,
                    vehicleId = vehicleId.orEmpty(),
                    productName = productName.orEmpty(),
                    bookingId = bookingId.orEmpty(),
                )
            )

            // If the fragment is no longer attached to an activity, the flow stops here, after
            // dismissal and tracking.
            val activity = activity ?: return@ActionModalAdapter
            val requiredPermission = PermissionGroup.LOCATION
            if (!PermissionUtils.isGranted(requiredPermission, activity)) {
                // Request permission
                if (PermissionUtils.shouldShowRationale(requiredPermission, activity)) {
                    permissionLauncher.request(requiredPermission)
                } else {
                    FragmentUtils2.openAppSettings(this)
                }

            } else {
                // Turn on GPS
                val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // Only the GPS provider is checked, so a device with just network location enabled
                // still opens the settings screen.
                val isLocationEnabled = locationManager.isProviderEnabled(
                    LocationManager.GPS_PROVIDER
                )
                // If GPS is already on, the tap only dismisses the modal and records the event.
                if (!isLocationEnabled) {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivity(intent)
                }
            }
        }
    }

    override fun trackingData(): Analytics.Event = AnalyticsEventFactory.enableLocationScreen(
        providerId = providerId,
        vehicleId = vehicleId.orEmpty(),
        productName = productName.orEmpty(),
        bookingId = bookingId.orEmpty(),
    )

    companion object Factory {

        // bookingId defaults to null. Every instance made here has its cancel button enabled
        // before the properties are set.
        fun newInstance(
            providerName: String,
            providerId: String,
            vehicleId: String?,
            productName: String?,
            bookingId: String? = null,
        ) = EnableLocationModal().apply {
            setCancelButtonEnabled(true)

            this.providerName = providerName
            this.providerId = providerId
            this.vehicleId = vehicleId
            this.bookingId = bookingId
            this.productName = productName
        }
    }
}
