/*
 * Groups history items under a text label, mapped from JSON by Moshi and parcelled as the label,
 * then the item count, then each HistoryItem in list order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class HistoryPeriod(
        @Json(name = "label")
        val label: String,
        @Json(name = "items")
        val items: List<HistoryItem>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<HistoryItem>().let {
            // The count is read once and sets the loop bound, so 0 yields an empty list. Each pass
            // lets HistoryItem.CREATOR consume one item's flags and data.
            for (i in 0 until parcel.readInt()) {
                it += HistoryItem.CREATOR.createFromParcel(parcel)
            }
            it
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryPeriod> {
        override fun createFromParcel(parcel: Parcel): HistoryPeriod {
            return HistoryPeriod(parcel)
        }

        override fun newArray(size: Int): Array<HistoryPeriod?> {
            return arrayOfNulls(size)
        }
    }
}
