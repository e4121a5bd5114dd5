/*
 * Pairs a url with a caption, both required, mapped from JSON by Moshi and parcelled as two
 * strings that createFromParcel reads back in write order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ManualPictograph(
    @Json(name = "url") val url: String,
    @Json(name = "caption") val caption: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(caption)
    }

    companion object CREATOR : Parcelable.Creator<ManualPictograph> {
        override fun createFromParcel(parcel: Parcel): ManualPictograph {
            // Both reads use !!, so a parcel holding null for either string throws here.
            return ManualPictograph(url = parcel.readString()!!, caption = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ManualPictograph?> {
            return arrayOfNulls(size)
        }
    }
}
