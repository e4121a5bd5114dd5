/*
 * Holds two LatLng corners, a provider id string and an optional vehicle type and category, with
 * Moshi JSON key names for each field. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order, because the parcel carries no field names.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SharingMapRequest(
    @Json(name = "northEast") val northEast: LatLng,
    @Json(name = "southWest") val southWest: LatLng,
    @Json(name = "providerIds") val providerIds: String,
    @Json(name = "vehicleType") val vehicleType:VehicleType? = null,
    @Json(name = "categoryId") val categoryId:String? = null) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        northEast.writeToParcel(out, flags)
        southWest.writeToParcel(out, flags)
        out.writeString(providerIds)
        // The nullable enum is preceded by an int marker: 0 means null, and 1 means the enum name
        // follows. createFromParcel checks this marker before it reads a string.
        if(vehicleType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(vehicleType.name)
        }
        // categoryId may be null, and writeString and readString carry a null through without any
        // marker.
        out.writeString(categoryId)
    }

    override fun describeContents(): Int
    {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SharingMapRequest> = object : Parcelable.Creator<SharingMapRequest> {
             override fun createFromParcel(inval: Parcel): SharingMapRequest {
                return SharingMapRequest(LatLng.CREATOR.createFromParcel(inval), LatLng.CREATOR.createFromParcel(inval),
                        inval.readString()!!, if(inval.readInt() == 0) null else VehicleType.valueOf(inval.readString()!!), inval.readString())
            }
             override fun newArray(size: Int): Array<SharingMapRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
