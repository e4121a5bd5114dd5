/*
 * Holds a filter id and an optional list of chosen item ids. Moshi maps it to and from JSON, and
 * its Parcel form is written and read by hand.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

public data class FilterSelection(
    @Json(name = "filterId") public val filterId: String,
    @Json(name = "filterItemIds") public val filterItemIds: List<String>? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(filterId)
        out.writeStringList(filterItemIds)
    }

    // Written by hand, not by @Parcelize, so that other models can read a nested FilterSelection through
    // FilterSelection.CREATOR.
    companion object CREATOR : Parcelable.Creator<FilterSelection> {
        /**
         * Reads the fields in the order writeToParcel wrote them: the id first, then the list. A
         * list written as null comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = FilterSelection(
            parcel.readString()!!,
            parcel.createStringArrayList()
        )

        override fun newArray(size: Int): Array<FilterSelection?> = arrayOfNulls(size)
    }
}
