package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/** A provider's frequently asked questions: the link's label and the web page it opens. */
data class Faq(
    @Json(name = "label") val label: String,
    @Json(name = "webUrl") val webUrl: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /** Written as label, webUrl; the reader below relies on this order. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(webUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Faq> = object : Parcelable.Creator<Faq> {
            override fun createFromParcel(parcel: Parcel): Faq =
                Faq(label = parcel.readString()!!, webUrl = parcel.readString()!!)

            override fun newArray(size: Int): Array<Faq?> = arrayOfNulls(size)
        }
    }
}
