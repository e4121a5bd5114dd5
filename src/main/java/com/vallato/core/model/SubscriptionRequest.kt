/*
 * Wraps a single id, mapped by Moshi, whose parcel form is just that one string.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SubscriptionRequest(
    @Json(name = "id")
    val id: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(id)
    }

    companion object {
        @field:JvmField
        val CREATOR: Parcelable.Creator<SubscriptionRequest> =
            object : Parcelable.Creator<SubscriptionRequest> {
                override fun createFromParcel(source: Parcel): SubscriptionRequest {
                    // The !! matches writeToParcel, which writes the non-null id as the only
                    // value.
                    return SubscriptionRequest(source.readString()!!)
                }

                override fun newArray(size: Int): Array<SubscriptionRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
