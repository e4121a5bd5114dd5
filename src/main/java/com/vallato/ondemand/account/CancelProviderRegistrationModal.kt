/*
 * Shows a modal that asks the user to confirm cancelling a registration with a provider.
 * newInstance must build it, so the provider and vehicle type are in the fragment arguments before
 * any read. trackingData and the adapter read both values back through property delegates, and
 * reading either before it is set ends in argThrow. Tapping the confirm button dismisses the
 * modal, tracks the confirm event and notifies the parent fragment if it implements
 * DepartureActions.
 */
package com.vallato.ondemand.account

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.core.model.Provider
import com.vallato.core.model.VehicleType
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import de.rendavia.mticket.response.ActionModalAdapter
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.DepartureActions
import de.rendavia.mticket.response.argThrow
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.getIntOrNull
import de.rendavia.mticket.response.argument
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class CancelProviderRegistrationModal : ModalFragment() {

    private var provider by argument<Provider>()
    private var vehicleType: VehicleType by EnumArgumentDelegate()
    /**
     * Resolved once, on first access, and null when the parent fragment does not implement
     * DepartureActions, so confirming then only tracks the event.
     */
    private val parentListener: DepartureActions? by lazy {
        (parentFragment as? DepartureActions)
    }

    override fun trackingData(): Analytics.Event {
        return AnalyticsEventFactory.cancelProviderRegistrationModalShow(vehicleType.value, provider.id)
    }

    override fun createAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return ActionModalAdapter(
                ActionModalData(
                        title = context!!.getString(R.string.VEHICLE_SHARING_REGISTER_ACCOUNT_CANCEL_MODAL_TITLE),
                        text = context!!.getString(R.string.VEHICLE_SHARING_REGISTER_ACCOUNT_CANCEL_MODAL_BODY_PLACEHOLDER, provider.name),
                        secondaryButtons = listOf(PrimaryModalButtonItem(
                                id = "cancel_confirm_button",
                                label = context!!.getString(R.string.VEHICLE_SHARING_REGISTER_ACCOUNT_ACTION_CANCEL_REGISTRATION)
                        ))
                ),
                { id ->
                    dismissIfAdded()
                    // Every click has already dismissed the modal above, so any id other than the
                    // confirm button only closes it.
                    when (id) {
                        "cancel_confirm_button" -> {
                            Analytics.track(AnalyticsEventFactory.cancelProviderRegistrationConfirmTap(
                                    vehicleType.value, provider.id
                            ))

                            // Runs after tracking, so the confirm event is recorded even when no
                            // parent listener exists.
                            parentListener?.notifyChanged()
                        }
                    }
                }
        )
    }

    companion object {
        fun newInstance(provider: Provider, vehicleType: VehicleType): CancelProviderRegistrationModal {
            return CancelProviderRegistrationModal().also {
                it.provider = provider
                it.vehicleType = vehicleType
                it.setCancelButtonEnabled(true)
            }
        }
    }

    // Keeps the vehicle type in the fragment arguments as its ordinal.
    private class EnumArgumentDelegate(
            val key: String? = null
    ) : ReadWriteProperty<Fragment, VehicleType> {

        /**
         * Falls back to an empty Bundle when the fragment has no arguments, so a never-set value
         * reaches argThrow instead of failing on null.
         */
        override operator fun getValue(thisRef: Fragment, property: KProperty<*>): VehicleType {
            val arguments = thisRef.arguments ?: Bundle()
            // With no explicit key, the property name is used, so this delegate stores under
            // "vehicleType".
            val key = key ?: property.name
            val index = arguments.getIntOrNull(key)
            // An ordinal past the last VehicleType constant makes getOrNull return null and also
            // throws.
            return index?.run { VehicleType.values().getOrNull(this) } ?: argThrow(property)
        }

        override operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: VehicleType) {
            // Creates and attaches the arguments Bundle on first write so later reads find the
            // stored ordinal.
            val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
            val key = key ?: property.name

            when (value) {
                null -> arguments.remove(key)
                else -> arguments.putInt(key, value.ordinal)
            }
        }
    }
}
