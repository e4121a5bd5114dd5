/*
 * Models one payment method, with JSON names for Moshi and hand-written Parcelable support so it
 * can pass between Android components. writeToParcel and CREATOR.createFromParcel must handle the
 * same fields in the same order. The nullable expiresAt is written after an int flag so that a
 * missing value survives the round trip.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProviderPaymentMethod(
        @Json(name = "id") val id: String,
        @Json(name = "type") val type: String,
        @Json(name = "name") val name: String? = null,
        @Json(name = "description") val description: String? = null,
        @Json(name = "expiresAt") val expiresAt: Long? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(description)
        // A Parcel cannot hold a null Long, so flag 0 marks a missing expiry and flag 1 is
        // followed by the value; createFromParcel reads the flag first.
        if (expiresAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expiresAt)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderPaymentMethod> = object : Parcelable.Creator<ProviderPaymentMethod> {
            override fun createFromParcel(parcel: Parcel): ProviderPaymentMethod {
                // Fields are read in the order they were written; id and type are asserted
                // non-null.
                return ProviderPaymentMethod(parcel.readString()!!, parcel.readString()!!, parcel.readString(),
                        parcel.readString(), if (parcel.readInt() == 0) null else parcel.readLong())
            }

            override fun newArray(size: Int): Array<ProviderPaymentMethod?> {
                return arrayOfNulls(size)
            }
        }
    }
}
