/*
 * Wraps the provider list from the JSON "providers" key and makes it Parcelable by writing a count
 * followed by each provider in list order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SharingProvidersResponse(
    @Json(name = "providers")
    val providers: List<Provider>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SharingProvidersResponse> {
            override fun createFromParcel(parcel: Parcel) = SharingProvidersResponse(
                providers = mutableListOf<Provider>().apply {
                    // Reads the count written by writeToParcel, then that many providers in turn;
                    // an empty list is written as a count of 0 and comes back as an empty list.
                    repeat(parcel.readInt()) {
                        add(Provider.CREATOR.createFromParcel(parcel))
                    }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<SharingProvidersResponse>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(providers) {
            out.writeInt(size)
            forEach { provider ->
                provider.writeToParcel(out, flags)
            }
        }
    }
}
