/*
 * Carries a price title and an optional description decoded by Moshi, and parcels them as two
 * strings in field order. CREATOR reads them back in that same order, so adding a field means
 * changing both sides together.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SubscriptionPrice(
        @Json(name = "title") val title: String,
        @Json(name = "description") val description: String? = null
) : Parcelable {

    override fun writeToParcel(
            out: Parcel,
            flags: Int
    ) {
        out.writeString(title)
        out.writeString(description)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionPrice> {
            // The first string is title, which is never null on write, so the !! only fails on a
            // mismatched parcel; description may come back null.
            override fun createFromParcel(`in`: Parcel) =
                    SubscriptionPrice(
                            `in`.readString()!!,
                            `in`.readString()
                    )

            override fun newArray(size: Int): Array<SubscriptionPrice?> = arrayOfNulls(size)
        }
    }
}
