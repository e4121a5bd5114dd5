/*
 * Holds two JSON flags that say whether a vehicle can be chosen by QR code or by manual code
 * entry, and copies them through a Parcel as two ints.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SharingVehicleSelectionOptions(
    @Json(name = "byQrCode")
    val byQrCode: Boolean,
    @Json(name = "byManualCodeEntry")
    val byManualCodeEntry: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SharingVehicleSelectionOptions> {
            // Reads byQrCode before byManualCodeEntry, matching the write order; reversing either
            // side would swap the two flags without any error.
            override fun createFromParcel(parcel: Parcel) = SharingVehicleSelectionOptions(
                byQrCode = parcel.readInt() != 0,
                byManualCodeEntry = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<SharingVehicleSelectionOptions>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (byQrCode) 1 else 0)
        out.writeInt(if (byManualCodeEntry) 1 else 0)
    }
}
