/*
 * Describes an outro screen with a title, a required primary button, an optional subtitle and an
 * optional secondary button, and writes them to a Parcel in the order that OutroDataCreator reads
 * them.
 */
package com.vallato.account.requirement.summary

import android.os.Parcel
import android.os.Parcelable

/**
 * For example, a mask of 12 from a Java caller drops both the subtitle and the secondary button.
 */
data class OutroData(
    val titleText: String,
    val primaryButtonData: ButtonData,
    val subtitleText: String? = null,
    val secondaryButtonData: ButtonData? = null
) : Parcelable {

    /** For Java callers: bits 4 and 8 of [mask] leave subtitleText and secondaryButtonData at their defaults. */
    constructor(titleText: String, primaryButtonData: ButtonData, subtitleText: String?, secondaryButtonData: ButtonData?, mask: Int, marker: Any?) :
        this(titleText, primaryButtonData, if (mask and 4 != 0) null else subtitleText, if (mask and 8 != 0) null else secondaryButtonData)
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OutroData> = OutroDataCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(titleText)
        // The primary button is written inline with no presence flag, so the reader expects its
        // three strings here.
        primaryButtonData.writeToParcel(out, flags)
        out.writeString(subtitleText)
        // A presence flag precedes the optional secondary button
        if (secondaryButtonData == null) {
            // A 0 tells the reader that no button fields follow.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            secondaryButtonData.writeToParcel(out, flags)
        }
    }
}
