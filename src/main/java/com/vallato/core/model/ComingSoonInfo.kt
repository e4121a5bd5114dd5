/*
 * Carries a title, message and tag, read from JSON by Moshi and passed between Android components
 * as a Parcelable.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ComingSoonInfo(
    @Json(name = "title")
    val title: String,

    @Json(name = "message")
    val message: String,

    @Json(name = "tag")
    val tag: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The three strings go out as title, message and tag, and createFromParcel reads them by
        // position, so swapping two of these lines would swap the values on the receiving side
        // without any error.
        out.writeString(this.title)
        out.writeString(this.message)
        out.writeString(this.tag)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComingSoonInfo> = object : Parcelable.Creator<ComingSoonInfo> {
            override fun createFromParcel(parcel: Parcel): ComingSoonInfo {
                return ComingSoonInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ComingSoonInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
