/*
 * Carries one provider id, which Moshi maps from the JSON key providerId. It is Parcelable:
 * writeToParcel writes that single string and CREATOR reads it back.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DisconnectProviderRequest(

    @param:Json(name = "providerId")
    val providerId: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisconnectProviderRequest> =
            object : Parcelable.Creator<DisconnectProviderRequest> {
                override fun createFromParcel(parcelIn: Parcel): DisconnectProviderRequest {
                    // The !! throws a NullPointerException if the parcel holds a null string here;
                    // writeToParcel never writes one, because providerId is non-null.
                    return DisconnectProviderRequest(parcelIn.readString()!!)
                }

                override fun newArray(size: Int): Array<DisconnectProviderRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(providerId)
    }
}
