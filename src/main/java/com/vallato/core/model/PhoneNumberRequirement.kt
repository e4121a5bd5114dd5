/*
 * Carries only an optional int named dummy, which Moshi maps from JSON and which is parceled as a
 * presence int followed by the value when there is one.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PhoneNumberRequirement(
    @Json(name = "dummy")
    val dummy: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // presence flag, followed by the value only when present
        out.writeInt(if (dummy != null) 1 else 0)
        dummy?.let { out.writeInt(it) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneNumberRequirement> =
            object : Parcelable.Creator<PhoneNumberRequirement> {

                override fun newArray(size: Int): Array<PhoneNumberRequirement?> {
                    return arrayOfNulls(size)
                }

                // The first int decides the shape: 0 gives dummy=null and nothing more is read,
                // and any other value reads the next int, so dummy=5 round-trips as 1, 5.
                override fun createFromParcel(parcel: Parcel): PhoneNumberRequirement {
                    return PhoneNumberRequirement(
                        dummy = parcel.readInt().let { hasValue ->
                            if (hasValue == 0) null else parcel.readInt()
                        }
                    )
                }
            }
    }
}
