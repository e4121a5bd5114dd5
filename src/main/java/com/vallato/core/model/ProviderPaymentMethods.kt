/*
 * Groups a provider's default payment method with its other methods and parcels them as one
 * object. Nested methods are written by ProviderPaymentMethod's own writeToParcel and read back
 * through its CREATOR, so this layout depends on that class's field order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProviderPaymentMethods(
        @Json(name = "providerId") val providerId: String,
        @Json(name = "defaultMethod") val defaultMethod: ProviderPaymentMethod,
        @Json(name = "otherMethods") val otherMethods: List<ProviderPaymentMethod>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(providerId)
        defaultMethod.writeToParcel(dest, flags)
        // The count lets the reader know how many entries follow. For example, two other methods
        // write 2 and then two method records, while an empty list writes only 0.
        dest.writeInt(otherMethods.size)
        otherMethods.forEach { method -> method.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderPaymentMethods> = object : Parcelable.Creator<ProviderPaymentMethods> {
            override fun createFromParcel(parcel: Parcel): ProviderPaymentMethods {
                // Arguments are evaluated left to right, which matches the write order: id,
                // default method, then the count and the list.
                return ProviderPaymentMethods(parcel.readString()!!, ProviderPaymentMethod.CREATOR.createFromParcel(parcel),
                        (0 until parcel.readInt()).map { ProviderPaymentMethod.CREATOR.createFromParcel(parcel) })
            }

            override fun newArray(size: Int): Array<ProviderPaymentMethods?> {
                return arrayOfNulls(size)
            }
        }
    }
}
