package de.rendavia.mticket.response

import com.vallato.core.model.PaymentMethod
import com.vallato.core.model.Provider
import com.vallato.core.model.SharedVehicle

/**
 * The header of a shared vehicle's screens (HeaderData): the vehicle's name (else the provider's),
 * its licence plate and image, and, unless the payment method is skipped, the method the ride is
 * paid with. The micro-mobility and quick-unlock states build it.
 */
class SharingActionInfo private constructor() {

    companion object {
        /**
         * The payment row shows the selected method with the trip purpose of [tripPurposeId]; the
         * method can be changed when the user has more than one.
         */
        fun create(
            provider: Provider,
            vehicle: SharedVehicle?,
            availableMethods: List<PaymentMethod>?,
            selectedMethod: PaymentMethod?,
            skipPaymentMethod: Boolean,
            tripPurposeId: String?
        ): HeaderData {
            val paymentData = selectedMethod?.takeUnless { skipPaymentMethod }?.let { method ->
                PaymentData2(
                    method,
                    availableMethods.orEmpty().size > 1,
                    provider,
                    tripPurposeId
                )
            }
            return HeaderData(
                title = vehicle?.name ?: provider.name,
                label = vehicle?.licencePlate,
                imageUrl = vehicle?.imageUrl,
                paymentData = paymentData
            )
        }
    }
}
