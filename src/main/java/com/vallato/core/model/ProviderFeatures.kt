/*
 * Holds a provider's feature flags, which Moshi fills from JSON under the keys named in the
 * annotations, and lets the object travel in an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: three booleans stored as
 * ints, the notes string, then a 0/1 presence int, followed by the nested localizations' own
 * parcel data only when that int is 1.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProviderFeatures(

        /**
         * Tells if the provider supports connecting.
         */
        @Json(name = "supportsConnect") val supportsConnect: Boolean,

        /**
         * Tells if the provider supports registration.
         */
        @Json(name = "supportsRegistration") val supportsRegistration: Boolean,

        /**
         * Tells if the provider requires payment.
         */
        @Json(name = "requiresPayment") val requiresPayment: Boolean,

        @Json(name = "connectionNotes") val connectionNotes: String,


        @Json(name = "connectionLocalizations") val connectionLocalizations: ConnectionLocalizations? = null

): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each boolean is written as an int. For example, supportsConnect = true with
        // requiresPayment = false writes 1 first and 0 third.
        out.writeInt(if (supportsConnect) 1 else 0)
        out.writeInt(if (supportsRegistration) 1 else 0)
        out.writeInt(if (requiresPayment) 1 else 0)
        out.writeString(connectionNotes)
        // The presence int tells the reader whether nested data follows. Without it, a missing
        // value could not be told apart from whatever comes next in the parcel.
        if (connectionLocalizations == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            connectionLocalizations!!.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ProviderFeatures> {
            override fun createFromParcel(parcel: Parcel): ProviderFeatures =
                ProviderFeatures(
                    supportsConnect = parcel.readInt() != 0,
                    supportsRegistration = parcel.readInt() != 0,
                    requiresPayment = parcel.readInt() != 0,
                    connectionNotes = parcel.readString()!!,
                    connectionLocalizations = if (parcel.readInt() == 0) null else ConnectionLocalizations.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<ProviderFeatures?> {
                return arrayOfNulls(size)
            }
        }
    }
}
