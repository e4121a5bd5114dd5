/*
 * Wraps the list of history periods in a JSON response and makes it Parcelable by writing the
 * period count followed by each period.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class HistoryResponse(@Json(name = "periods") val periods: List<HistoryPeriod>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(periods.size)
        periods.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNUSED")
        @JvmField val CREATOR: Parcelable.Creator<HistoryResponse> = object : Parcelable.Creator<HistoryResponse> {
            // The count read first sizes the list, and each period is then read in order, so an
            // empty response round-trips as an empty list.
            override fun createFromParcel(parcel: Parcel) = HistoryResponse(
                List(parcel.readInt()) { HistoryPeriod.CREATOR.createFromParcel(parcel) }
            )

            override fun newArray(size: Int) = arrayOfNulls<HistoryResponse>(size)
        }
    }
}
