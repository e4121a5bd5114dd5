/*
 * Carries the texts and image resource for an intro screen and writes them to a Parcel as three
 * strings and an int, which IntroDataCreator reads back in the same order.
 */
package com.vallato.account.requirement.summary

import android.os.Parcel
import android.os.Parcelable
import com.vallato.account.R

/**
 * The mask constructor also falls back to the default drawable: for example, mask 8 ignores any
 * imageRes that is passed in.
 */
data class IntroData(
    val titleText: String,
    val subtitleText: String?,
    val buttonText: String,
    val imageRes: Int = R.drawable.finish_setup_last_account_you_will_ever_need_visual
) : Parcelable {

    /** For Java callers: bit 8 of [mask] leaves imageRes at its default. */
    constructor(titleText: String, subtitleText: String?, buttonText: String, imageRes: Int, mask: Int, marker: Any?) :
        this(titleText, subtitleText, buttonText, if (mask and 8 != 0) R.drawable.finish_setup_last_account_you_will_ever_need_visual else imageRes)
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<IntroData> = IntroDataCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(titleText)
        out.writeString(subtitleText)
        out.writeString(buttonText)
        out.writeInt(imageRes)
    }
}
