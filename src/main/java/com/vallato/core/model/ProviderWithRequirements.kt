/*
 * Carries a provider, its requirements and two optional extras, payment methods and connection
 * parameters, which default to null. Parceling writes the provider, a requirement count with each
 * requirement, then for each extra a 0 or 1 flag followed by its body only when the flag is 1.
 * createFromParcel consumes the same sequence, so a new field must go at the same position in both
 * methods.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProviderWithRequirements(
    @Json(name = "provider") val provider: Provider,
    @Json(name = "requirements") val requirements: List<Requirement>,
    @Json(name = "providerPaymentMethods") val providerPaymentMethods: ProviderPaymentMethods? = null,
    @Json(name = "connectionParameters") val connectionParameters: ProviderConnectionParameters? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            provider.writeToParcel(parcel, flags)
            writeInt(requirements.size)
            requirements.forEach { it.writeToParcel(parcel, flags) }
            // The flag lets the reader decide whether a ProviderPaymentMethods body follows;
            // writing nothing for null would shift every later read.
            if (providerPaymentMethods == null) {
                writeInt(0)
            } else {
                writeInt(1)
                providerPaymentMethods.writeToParcel(parcel, flags)
            }
            // This flag comes after any payment methods body, so with both extras null the parcel
            // ends with two 0 ints after the requirements.
            if (connectionParameters == null) {
                writeInt(0)
            } else {
                writeInt(1)
                connectionParameters.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderWithRequirements> =
            object : Parcelable.Creator<ProviderWithRequirements> {
                override fun createFromParcel(parcel: Parcel): ProviderWithRequirements {
                    with(parcel) {
                        return ProviderWithRequirements(
                            provider = Provider.CREATOR.createFromParcel(parcel),
                            requirements = MutableList(readInt()) {
                                Requirement.CREATOR.createFromParcel(parcel)
                            },
                            providerPaymentMethods = when {
                                // Any non-zero flag counts as present, so the reader accepts more
                                // than the 1 that writeToParcel emits.
                                readInt() == 0 -> null
                                else -> ProviderPaymentMethods.CREATOR.createFromParcel(parcel)
                            },
                            connectionParameters = when {
                                readInt() == 0 -> null
                                else -> ProviderConnectionParameters.CREATOR.createFromParcel(parcel)
                            }
                        )
                    }
                }

                override fun newArray(size: Int): Array<ProviderWithRequirements?> =
                    arrayOfNulls(size)
            }
    }
}
