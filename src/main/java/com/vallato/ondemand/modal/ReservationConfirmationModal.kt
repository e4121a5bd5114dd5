/*
 * Shows a reservation confirmation modal unless the user has opted out of it for the vehicle's
 * provider, type and subtype. The companion's show functions build a preference key from the
 * vehicle and look it up in a private preferences file. If the key is present, the parent screen
 * is dismissed at once. Otherwise a modal is created with its arguments set and shown as a child
 * of that parent. The adapter lists an image, title, body, checkbox and primary button; a primary
 * tap stores the key if the box is ticked, tracks an event and dismisses the parent.
 */
package com.vallato.ondemand.modal

import android.content.Context
import android.content.SharedPreferences
import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.core.model.RentalVehicle
import com.vallato.core.model.SharedVehicle
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ondemand.R
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.Dismissable
import de.rendavia.mticket.response.DelegatingAdapter
import de.rendavia.mticket.response.ImageDelegate
import de.rendavia.mticket.response.ModalBodyItemAdapter
import de.rendavia.mticket.response.ModalButtonDelegate
import de.rendavia.mticket.response.ModalCellCheckboxAdapter
import de.rendavia.mticket.response.TitleModel
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.nullableStringArgument
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.stringArgument

class ReservationConfirmationModal : ModalFragment() {

    private var providerId by stringArgument()
    private var vehicleId by stringArgument()
    private var productName by nullableStringArgument()
    private var doNotShowAgainKey by stringArgument()

    /**
     * Starts unchecked; the checkbox callback updates it, and it is read both when seeding the
     * checkbox item and when the primary button is tapped.
     */
    private var doNotShowAgainIsChecked by booleanArgument(defaultValue = false)

    /**
     * Opened lazily on first use, the primary tap, and `context!!` throws if the fragment is
     * detached by then. It is the same file the companion checks, so a key written here suppresses
     * later modals.
     */
    private val preferences by lazy { openSharedPreferences(context!!) }

    /**
     * The safe cast gives null for a parent that doesn't implement Dismissable, and then a primary
     * tap closes only the modal.
     */
    private val parentCallback by lazy { parentFragment as? Dismissable }

    override fun trackingData(): Analytics.Event
        = AnalyticsEventFactory.reservationConfirmationScreen(
            providerId = providerId,
            vehicleId = vehicleId,
            vehicleName = productName.orEmpty()
        )

    override fun createAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return ModalAdapter(
            onCheckboxToggle = { isChecked ->
                doNotShowAgainIsChecked = isChecked
            },
            buttonClick = { buttonId ->
                dismissIfAdded()
                if (buttonId == ButtonId.PRIMARY_BUTTON_ID) {
                    // Only the primary button reaches here; any other button id just closes the
                    // modal, leaving the parent open and nothing stored.
                    if (doNotShowAgainIsChecked) {
                        // The stored value is never read back: showModalIfNotDismissed uses
                        // `contains`, so the key's presence alone suppresses the modal.
                        preferences.edit().putBoolean(doNotShowAgainKey, true).apply()
                    }
                    Analytics.track(
                        AnalyticsEventFactory.reservationPrimaryButtonTap(
                            providerId = providerId,
                            vehicleId = vehicleId,
                            vehicleName = productName.orEmpty()
                        )
                    )
                    // Dismisses the parent as well, matching what showModalIfNotDismissed does
                    // directly when the key already exists.
                    parentCallback?.dismiss()
                }
            }
        )
    }

    inner class ModalAdapter(
        onCheckboxToggle: (Boolean) -> Unit,
        buttonClick: (String) -> Unit
    ) : DelegatingAdapter(
        TitleModel(),
        ModalButtonDelegate(buttonClick),
        ModalBodyItemAdapter(),
        ImageDelegate(),
        ModalCellCheckboxAdapter()
    ) {
        init {
            // List order is display order. The checkbox is seeded from the argument rather than
            // from preferences.
            val items = listOf(
                ImageDelegate.Item(R.drawable.ondemand_reserve_confirmation_modal_image, true),
                TitleModel.TitleModelItem(title = getString(R.string.VEHICLE_SHARING_MODAL_PAID_RESERVATION_CONFIRMATION_TITLE)),
                ModalBodyItemAdapter.ModalBodyItem(getString(R.string.VEHICLE_SHARING_MODAL_PAID_RESERVATION_CONFIRMATION_BODY), null, true),
                ModalCellCheckboxAdapter.CheckboxItem(
                    checked = doNotShowAgainIsChecked,
                    primaryText = getString(R.string.CONFIRMATION_MODAL_DONT_SHOW_AGAIN_CHECKBOX_TEXT),
                    onCheckedChanged = onCheckboxToggle
                ),
                ModalButtonDelegate.ModalButtonItem(
                    PrimaryModalButtonItem(
                        id = ButtonId.PRIMARY_BUTTON_ID,
                        text = getString(R.string.VEHICLE_SHARING_BUTTON_RESERVE)
                    )
                )
            )

            submitItems(items)
        }
    }

    object ButtonId {
        // Id of button that uses "Dismissable.dismiss" method
        const val PRIMARY_BUTTON_ID = "primary_button"
    }

    companion object {

        private const val FILE_NAME_DO_NOT_SHOW_AGAIN_MODALS = "do_not_show_again_modals.xml"

        fun showForRentalVehicle(parentFragment: BaseScreenFragment, vehicle: RentalVehicle) {
            showModalIfNotDismissed(
                parentFragment = parentFragment,
                providerId = vehicle.providerId,
                vehicleId = vehicle.id,
                productName = vehicle.name,
                doNotShowAgainKey = rentalVehicleKey(vehicle)
            )
        }

        fun showForSharedVehicle(parentFragment: BaseScreenFragment, vehicle: SharedVehicle) {
            showModalIfNotDismissed(
                parentFragment = parentFragment,
                providerId = vehicle.providerId,
                vehicleId = vehicle.id,
                productName = vehicle.name,
                doNotShowAgainKey = sharedVehicleKey(vehicle)
            )
        }

        private fun showModalIfNotDismissed(
            parentFragment: BaseScreenFragment,
            providerId: String,
            vehicleId: String,
            productName: String?,
            doNotShowAgainKey: String
        ) {
            // Key present means an earlier opt-out, so the parent is dismissed as if the primary
            // button had been tapped. This cast throws ClassCastException for a parent that
            // doesn't implement Dismissable.
            if (openSharedPreferences(parentFragment.context!!).contains(doNotShowAgainKey)) {
                (parentFragment as Dismissable).dismiss()
            } else {
                // Arguments are assigned before showIfSafe so the modal has them when it builds
                // its adapter and tracking data.
                ReservationConfirmationModal()
                    .apply {
                        this.providerId = providerId
                        this.vehicleId = vehicleId
                        this.productName = productName
                        this.doNotShowAgainKey = doNotShowAgainKey
                        setCancelButtonEnabled(true)
                    }
                    .showIfSafe(parentFragment.childFragmentManager)
            }
        }

        /**
         * The key covers provider, type and subtype, not the vehicle id, so one opt-out applies to
         * every vehicle of that kind. For example, provider "p1", type value "car" and subtype "s"
         * give "p1_car_s".
         */
        private fun sharedVehicleKey(vehicle: SharedVehicle) =
            "${vehicle.providerId}_${vehicle.type.value}_${vehicle.subtype}"

        /**
         * Same format as sharedVehicleKey, so a rental and a shared vehicle with equal provider,
         * type value and subtype share one opt-out.
         */
        private fun rentalVehicleKey(vehicle: RentalVehicle) =
            "${vehicle.providerId}_${vehicle.type.value}_${vehicle.subtype}"

        /**
         * Both the opt-out check and the write after a primary tap go through this one file opened
         * in MODE_PRIVATE.
         */
        private fun openSharedPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences(FILE_NAME_DO_NOT_SHOW_AGAIN_MODALS, Context.MODE_PRIVATE)
    }
}
