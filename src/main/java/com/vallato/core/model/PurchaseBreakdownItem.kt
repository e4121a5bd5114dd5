/*
 * Holds two strings and an optional tag list, mapped from JSON by Moshi through the @Json keys and
 * passed around as a Parcelable; writeToParcel and CREATOR share the field order prefix, suffix,
 * tags.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PurchaseBreakdownItem(
    @Json(name = "prefix")
    val prefix: String,
    @Json(name = "suffix")
    val suffix: String,
    @Json(name = "tags")
    val tags: List<String>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(prefix)
        writeString(suffix)
        // A null list is written as a length of -1, which createStringArrayList turns back into
        // null, so a missing tags value survives the round trip.
        writeStringList(tags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseBreakdownItem> = object : Parcelable.Creator<PurchaseBreakdownItem> {
            override fun createFromParcel(parcel: Parcel): PurchaseBreakdownItem = PurchaseBreakdownItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()
            )
            override fun newArray(size: Int): Array<PurchaseBreakdownItem?> = arrayOfNulls(size)
        }
    }
}
