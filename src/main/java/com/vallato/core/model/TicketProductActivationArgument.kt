/*
 * Holds three integers named min, initial and max, mapped from JSON with Moshi, and parcels them
 * as three consecutive ints.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TicketProductActivationArgument(@Json(name = "min") val min: Int,
                                           @Json(name = "initial") val initial: Int,
                                           @Json(name = "max") val max: Int
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(min)
        out.writeInt(initial)
        out.writeInt(max)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketProductActivationArgument> {
            override fun createFromParcel(parcel: Parcel): TicketProductActivationArgument {
                // The three readInt calls run left to right, returning min, initial and max in the
                // order writeToParcel wrote them.
                return TicketProductActivationArgument(parcel.readInt(), parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int) = arrayOfNulls<TicketProductActivationArgument>(size)
        }
    }
}
