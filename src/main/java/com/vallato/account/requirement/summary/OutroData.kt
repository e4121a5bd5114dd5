package com.vallato.account.requirement.summary

import android.os.Parcel
import android.os.Parcelable

data class OutroData(
    val titleText: String,
    val primaryButtonData: ButtonData,
    val subtitleText: String? = null,
    val secondaryButtonData: ButtonData? = null
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OutroData> = OutroDataCreator()
    }

    override fun describeContents() = 0

    /**
     * Order must match OutroDataCreator; the primary button is written inline, without a flag,
     * because it is never null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(titleText)
        primaryButtonData.writeToParcel(out, flags)
        out.writeString(subtitleText)
        // A presence flag precedes the optional secondary button
        if (secondaryButtonData == null) {
            // 0 means absent, 1 means a secondary button follows; the reader checks only for zero.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            secondaryButtonData.writeToParcel(out, flags)
        }
    }
}
