/*
 * Holds error details that Moshi decodes from JSON keys and that are written to or rebuilt from a
 * Parcel in a fixed field order. Every field is optional, and the nested requirements object is
 * preceded by a presence flag.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Error details.
 */
data class Error(
    @Json(name = "developerMessage") val developerMessage: String? = null,

    @Json(name = "errorCode") val errorCode: String? = null,

    @Json(name = "message") val message: String? = null,

    @Json(name = "analyticsId") val analyticsId: String? = null,

    @Json(name = "traceId") val traceId: String? = null,

    @Json(name = "providerWithRequirements") val providerWithRequirements: ProviderWithRequirements? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(developerMessage)
        out.writeString(errorCode)
        out.writeString(message)
        out.writeString(analyticsId)
        out.writeString(traceId)

        // Writes 0 when the value is missing, otherwise 1 followed by the nested object's own
        // fields; the creator reads this flag to decide whether to parse further.
        if (providerWithRequirements == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            providerWithRequirements.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
            // Reads the five strings in the order they were written; swapping any two would
            // silently put values into the wrong fields.
            override fun createFromParcel(parcel: Parcel) =
                Error(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ProviderWithRequirements.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
        }
    }
}
