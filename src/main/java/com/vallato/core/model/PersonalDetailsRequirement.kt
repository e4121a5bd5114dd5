/*
 * Maps a required-gender flag and an optional int named dummy from JSON through Moshi, and
 * implements Parcelable by hand by writing and reading the fields in one fixed order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PersonalDetailsRequirement(
    @Json(name = "isGenderRequired")
    val isGenderRequired: Boolean,

    @Json(name = "dummy")
    val dummy: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean goes out as 1 or 0, and the reader treats any non-zero int as true, so this
        // must stay the first int written.
        out.writeInt(if (isGenderRequired) 1 else 0)
        // presence flag, followed by the value only when present
        out.writeInt(if (dummy != null) 1 else 0)
        dummy?.let { out.writeInt(it) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalDetailsRequirement> =
            object : Parcelable.Creator<PersonalDetailsRequirement> {

                override fun newArray(size: Int): Array<PersonalDetailsRequirement?> {
                    return arrayOfNulls(size)
                }

                // Reads in write order: isGenderRequired=true with dummy=7 is stored as 1, 1, 7,
                // while dummy=null is stored as only 1, 0, and no third int is read.
                override fun createFromParcel(parcel: Parcel): PersonalDetailsRequirement {
                    return PersonalDetailsRequirement(
                        isGenderRequired = parcel.readInt() != 0,
                        dummy = parcel.readInt().let { hasValue ->
                            if (hasValue == 0) null else parcel.readInt()
                        }
                    )
                }
            }
    }
}
