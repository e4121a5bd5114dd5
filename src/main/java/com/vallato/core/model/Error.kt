package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import de.rendavia.mticket.response.Named

/**
 * Error details.
 */
data class Error(
    @Named(name = "developerMessage") val developerMessage: String? = null,

    @Named(name = "errorCode") val errorCode: String? = null,

    @Named(name = "message") val message: String? = null,

    @Named(name = "analyticsId") val analyticsId: String? = null,

    @Named(name = "traceId") val traceId: String? = null,

    @Named(name = "providerWithRequirements") val providerWithRequirements: ProviderWithRequirements? = null
) : Parcelable {
    /**
     * Every field is nullable, so a default Error round-trips as five null strings plus a 0 flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(developerMessage)
        out.writeString(errorCode)
        out.writeString(message)
        out.writeString(analyticsId)
        out.writeString(traceId)

        // Nested object is prefixed with 1 when present and a lone 0 when absent, so no nested
        // bytes are written for null.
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
            // Read order mirrors writeToParcel field for field; the trailing int decides whether
            // ProviderWithRequirements.CREATOR consumes more data.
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
