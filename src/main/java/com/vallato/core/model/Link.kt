/*
 * Carries an optional deep link and an optional web URL, both nullable, parsed from JSON and
 * parcelled as two strings in field order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Link(
        @Json(name = "deepLink")
        val deepLink: String? = null,
        @Json(name = "webUrl")
        val webUrl: String? = null
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<Link> = object : Parcelable.Creator<Link> {
            // Reads deepLink and then webUrl, the order writeToParcel uses; readString gives back
            // null where null was written, so either link may be absent.
            override fun createFromParcel(source: Parcel) = Link(
                 deepLink = source.readString(),
                 webUrl = source.readString()
            )

            override fun newArray(size: Int): Array<Link?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
         dest.writeString(this.deepLink)
         dest.writeString(this.webUrl)
    }
}
