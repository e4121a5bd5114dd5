/*
 * Records which membership, if any, something is available on. It writes the optional enum to a
 * Parcel as a flag int followed by the constant's name.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AvailableOn(
    @Json(name = "membership") val membership: MembershipType? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            membership.let {
                // The flag tells null apart from a present value before any string is read.
                // Reading uses valueOf, so a renamed MembershipType constant makes older parcels
                // throw IllegalArgumentException.
                if (it == null) writeInt(0) else {
                    writeInt(1)
                    writeString(it.name)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AvailableOn> {
            override fun createFromParcel(parcel: Parcel): AvailableOn {
                return parcel.run { AvailableOn(if (readInt() == 0) null else MembershipType.valueOf(readString()!!)) }
            }

            override fun newArray(size: Int): Array<AvailableOn?> {
                return arrayOfNulls(size)
            }
        }
    }
}
