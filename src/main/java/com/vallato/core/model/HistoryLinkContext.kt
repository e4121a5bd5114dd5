/*
 * Points to a linked history entry by a required id plus an optional type and event, all read by
 * Moshi from JSON and parcelled as three strings in declaration order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class HistoryLinkContext(
        @Json(name = "id")
        val id: String,
        @Json(name = "type")
        val type: String? = null,
        @Json(name = "event")
        val event: String? = null
) : Parcelable {
    /**
     * The id is unwrapped with !!, so a parcel whose first string is null throws a
     * NullPointerException, while type and event may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(event)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryLinkContext> {
        override fun createFromParcel(parcel: Parcel): HistoryLinkContext {
            return HistoryLinkContext(parcel)
        }

        override fun newArray(size: Int): Array<HistoryLinkContext?> {
            return arrayOfNulls(size)
        }
    }
}
