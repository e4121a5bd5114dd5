package de.rendavia.mticket.response

import com.vallato.core.model.ProviderPaymentMethod

/**
 * The parent screen of ProviderPaymentMethodModal, told which provider payment method was picked.
 * Screens take the pick under one of two names, onPaymentMethodSelected (shared vehicle, ride
 * hailing) or onPaymentChangeClick (micro mobility); the one a screen overrides receives it, the
 * other stays a no-op.
 */
interface ProviderPaymentMethodListener {
    fun onPaymentMethodSelected(method: ProviderPaymentMethod) = Unit

    fun onPaymentChangeClick(method: ProviderPaymentMethod) = Unit

    fun onProviderPaymentMethodChanged(method: ProviderPaymentMethod) {
        onPaymentMethodSelected(method)
        onPaymentChangeClick(method)
    }
}
