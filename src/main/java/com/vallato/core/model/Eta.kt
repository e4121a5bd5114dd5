/*
 * Pairs a required seconds count with optional kilometers, serialised to JSON through Moshi and to
 * Parcels by hand.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Eta(
    @Json(name = "seconds") val seconds: Int,
    @Json(name = "kilometers") val kilometers: Double? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(seconds)

        // A nullable Double cannot go straight into a Parcel, so a 0/1 flag marks whether a double
        // follows; for example, null writes just 0, while 2.5 writes 1 and then 2.5.
        if (kilometers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(kilometers)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Eta> = object : Parcelable.Creator<Eta> {
            override fun createFromParcel(parcel: Parcel) =
                Eta(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )

            override fun newArray(size: Int): Array<Eta?> = arrayOfNulls(size)
        }
    }
}
