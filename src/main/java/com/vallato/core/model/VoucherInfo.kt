/*
 * Pairs a title and subtitle string from JSON and parcels them as two strings, title first.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class VoucherInfo(
    @Json(name = "title")
    val title: String,

    @Json(name = "subtitle")
    val subtitle: String,

    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherInfo> = object : Parcelable.Creator<VoucherInfo> {
            // Reads title then subtitle by position, mirroring writeToParcel; swapping the write
            // order would silently swap the two texts rather than fail.
            override fun createFromParcel(parcel: Parcel) = VoucherInfo(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<VoucherInfo>(size)
        }
    }
}
