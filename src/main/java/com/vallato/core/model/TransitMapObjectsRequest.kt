/*
 * Wraps a map objects request with a list of transport ids, read from JSON by the Moshi names and
 * written to a Parcel as the nested request followed by the id list.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TransitMapObjectsRequest(
        @Json(name = "mapObjectRequest")
        val mapObjectRequest: MapObjectsRequest,

        @Json(name = "transportIds")
        val transportIds: List<String>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        mapObjectRequest.writeToParcel(dest, flags)
        dest.writeStringList(transportIds)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransitMapObjectsRequest> = object : Parcelable.Creator<TransitMapObjectsRequest> {
            override fun createFromParcel(source: Parcel): TransitMapObjectsRequest = TransitMapObjectsRequest(
                    MapObjectsRequest.CREATOR.createFromParcel(source),
                    source.createStringArrayList()!!
            )
            override fun newArray(size: Int): Array<TransitMapObjectsRequest?> = arrayOfNulls(size)
        }
    }
}
