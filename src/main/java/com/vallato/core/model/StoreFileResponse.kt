/*
 * Wraps the single url string from a store-file response, mapped from the JSON key url and written
 * to a parcel as one string.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class StoreFileResponse(

        @Json(name = "url") val url: String

) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StoreFileResponse> = object : Parcelable.Creator<StoreFileResponse> {

            // The !! relies on the parcel holding a non-null string, which writeToParcel always
            // writes because url is non-null.
            override fun createFromParcel(parcel: Parcel): StoreFileResponse {
                return StoreFileResponse(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<StoreFileResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
