/*
 * Represents one selectable rental filter with an id, a title and an optional subtitle and
 * explanation. Moshi builds it from JSON, and it is copied through a Parcel with its four strings
 * in declaration order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RentalFilterItem(
    @Json(name = "id")
    val id: String,
    @Json(name = "titleText")
    val titleText: String,
    @Json(name = "subtitleText")
    val subtitleText: String? = null,
    @Json(name = "explanation")
    val explanation: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match the four readString calls in createFromParcel. All fields are strings,
     * so a reordering would not fail but would quietly put values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(titleText)
        parcel.writeString(subtitleText)
        parcel.writeString(explanation)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RentalFilterItem> = object : Parcelable.Creator<RentalFilterItem> {
            override fun createFromParcel(p: Parcel): RentalFilterItem {
                return RentalFilterItem(
                    p.readString(),
                    p.readString(),
                    p.readString(),
                    p.readString()
                )
            }

            override fun newArray(size: Int): Array<RentalFilterItem?> {
                return arrayOfNulls(size)
            }

        }
    }
}
