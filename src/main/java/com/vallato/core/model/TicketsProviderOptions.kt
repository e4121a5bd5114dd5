/*
 * Holds provider options whose only field, a nullable flag, is parcelled as a presence marker
 * followed by the value when present.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TicketsProviderOptions(
    @Json(name = "supportsGettingTicketsByRoute")
    val supportsGettingTicketsByRoute: Boolean? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketsProviderOptions> {
            // A marker of 0 means null, and no second int is read. Otherwise the next int gives
            // the flag: null is written as 0, false as 1 then 0, and true as 1 then 1.
            override fun createFromParcel(parcel: Parcel): TicketsProviderOptions = TicketsProviderOptions(if (parcel.readInt() != 0) parcel.readInt() != 0 else null)
            override fun newArray(size: Int): Array<TicketsProviderOptions?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        supportsGettingTicketsByRoute.apply {
            if (this == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(if (this) 1 else 0)
            }
        }
    }
}
