/*
 * Carries a term key, its version and whether it was accepted, mapped from JSON by Moshi and
 * passed between Android components as a Parcelable whose write and read orders must match.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class VersionedTerm(
    @Json(name = "termKey")
    val termKey: String,

    @Json(name = "termVersion")
    val termVersion: String,

    @Json(name = "accepted")
    val accepted: Boolean,

    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.termKey)
        out.writeString(this.termVersion)
        // The flag travels as an int, 1 for true and 0 for false; createFromParcel reads any
        // nonzero value as true.
        out.writeInt(if (this.accepted) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VersionedTerm> = object : Parcelable.Creator<VersionedTerm> {
            override fun createFromParcel(parcel: Parcel): VersionedTerm {
                return VersionedTerm(
                    termKey = parcel.readString()!!,
                    termVersion = parcel.readString()!!,
                    accepted = parcel.readInt() != 0

                )
            }

            override fun newArray(size: Int): Array<VersionedTerm?> {
                return arrayOfNulls(size)
            }
        }
    }
}
