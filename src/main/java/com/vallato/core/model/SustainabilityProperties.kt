/*
 * Carries an optional index and an optional information id as a Parcelable model mapped from JSON
 * fields. Serialization writes a flag-prefixed index followed by the id string, and CREATOR reads
 * them back in the same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SustainabilityProperties(
    @Json(name = "index")
    val index: Int? = null,
    @Json(name = "informationId")
    val informationId: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A parcel has no null form for Int, so a 0 flag stands for null and a 1 is followed by
        // the value; an index of 5 writes 1 then 5, while null writes only 0.
        if (index == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(index)
        }
        // writeString accepts null and readString returns it, so the id needs no separate flag.
        dest.writeString(informationId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SustainabilityProperties> = object : Parcelable.Creator<SustainabilityProperties> {
            override fun newArray(size: Int): Array<SustainabilityProperties?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): SustainabilityProperties {
                return SustainabilityProperties(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    parcel.readString()
                )
            }
        }
    }
}
