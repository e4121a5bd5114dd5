/*
 * Bundles seven display texts for a scanner screen and a manual number-entry screen. Moshi reads
 * them from JSON, and they pass through a Parcel as seven plain strings.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class InstantUnlockData(
    @Json(name = "scannerScreenTitle")
    val scannerScreenTitle: String,
    @Json(name = "scannerScreenNoPermissionText")
    val scannerScreenNoPermissionText: String,
    @Json(name = "openManualNumberInputButtonTitle")
    val openManualNumberInputButtonTitle: String,
    @Json(name = "manualNumberScreenTitle")
    val manualNumberScreenTitle: String,
    @Json(name = "manualNumberInputLabelText")
    val manualNumberInputLabelText: String,
    @Json(name = "manualNumberInputWhereToFindText")
    val manualNumberInputWhereToFindText: String,
    @Json(name = "manualNumberInputConfirmIdButtonTitle")
    val manualNumberInputConfirmIdButtonTitle: String,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Only position identifies each string, so the seven writes here and the seven reads in
     * createFromParcel must stay in the same order. A new field needs a write and a read at
     * matching positions.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(scannerScreenTitle)
        out.writeString(scannerScreenNoPermissionText)
        out.writeString(openManualNumberInputButtonTitle)
        out.writeString(manualNumberScreenTitle)
        out.writeString(manualNumberInputLabelText)
        out.writeString(manualNumberInputWhereToFindText)
        out.writeString(manualNumberInputConfirmIdButtonTitle)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InstantUnlockData> {
            // Arguments are taken positionally in constructor order, mirroring writeToParcel. Each
            // !! would throw on a null, but every field is non-null, so writeToParcel never stores
            // one.
            override fun createFromParcel(parcel: Parcel) = InstantUnlockData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<InstantUnlockData>(size)
        }
    }
}
