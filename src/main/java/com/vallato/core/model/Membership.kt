/*
 * Holds a membership card with its type, number and optional pin, and parcels these three values
 * in a fixed order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Membership(
    @Json(name = "type") val type: MembershipType,
    @Json(name = "number") val number: String,
    @Json(name = "pin") val pin: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by its constant name and restored with valueOf, which throws for an
        // unknown name.
        out.writeString(type.name)
        out.writeString(number)
        out.writeString(pin)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Membership> = object : Parcelable.Creator<Membership> {
            override fun createFromParcel(parcel: Parcel): Membership {
                // Kotlin evaluates arguments left to right, so the reads follow the write order of
                // type, number, then pin.
                return Membership(MembershipType.valueOf(parcel.readString()!!), parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<Membership?> {
                return arrayOfNulls(size)
            }
        }
    }
}
