/*
 * Holds an optional fraction and an optional charging state. It writes each to a Parcel as its own
 * presence flag followed by the value, with fraction first and isCharging second.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Battery(
    @Json(name = "fraction") val fraction: Double? = null,
    @Json(name = "isCharging") val isCharging: Boolean? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // A primitive written to a Parcel cannot carry null, which is why the flag is needed.
            // For example, a fraction of 0.8 writes 1 then 0.8, while null writes only 0.
            fraction.let { if (it == null) writeInt(0) else { writeInt(1); writeDouble(it) } }
            isCharging.let {
                if (it == null) writeInt(0) else {
                    writeInt(1)
                    // The Boolean is stored as the int 1 or 0. When reading, any nonzero int
                    // counts as true.
                    writeInt(if (it) 1 else 0)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Battery> {
            override fun createFromParcel(parcel: Parcel): Battery {
                return parcel.run {
                    Battery(
                        if (readInt() == 0) null else readDouble(),
                        if (readInt() == 0) null else readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<Battery?> {
                return arrayOfNulls(size)
            }
        }
    }
}
