/*
 * Holds a button's label, its FlowStep and an optional tag, and writes them to a Parcel as three
 * strings in the order ButtonDataCreator reads them back.
 */
package com.vallato.account.requirement.summary

import android.os.Parcel
import android.os.Parcelable
import com.vallato.analytics.FlowStep

data class ButtonData(
    val text: String,
    val type: FlowStep,
    val tag: String? = null
) : Parcelable {

    /** For Java callers: bit 4 of [mask] leaves tag at its default. */
    constructor(text: String, type: FlowStep, tag: String?, mask: Int, marker: Any?) :
        this(text, type, if (mask and 4 != 0) null else tag)
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ButtonData> = ButtonDataCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        // The step is stored by its enum name, so reading fails unless the name still matches a
        // FlowStep constant.
        out.writeString(type.name)
        out.writeString(tag)
    }
}
