/*
 * Wraps a single image URL that is required in both the JSON and the parcel form.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ManualImage(
        @Json(name = "url")
        val url: String
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<ManualImage> = object : Parcelable.Creator<ManualImage> {
            // The URL is the only value in the parcel and was written from a non-null field, so
            // the !! read matches.
            override fun createFromParcel(source: Parcel) = ManualImage(
                 url = source.readString()!!
            )

            override fun newArray(size: Int): Array<ManualImage?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
         dest.writeString(this.url)
    }
}
