/*
 * Describes a vehicle by model text, plate, bearing, optional position and picture URL. Moshi
 * reads it from JSON, and it is parcelled field by field in declaration order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Car(
    @Json(name = "brandAndModel")
    val brandAndModel: String,
    @Json(name = "plateNumber")
    val plateNumber: String,
    @Json(name = "bearing")
    val bearing: Double,
    @Json(name = "latLng")
    val latLng: LatLng? = null,
    @Json(name = "pictureUrl")
    val pictureUrl: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(brandAndModel)
        dest.writeString(plateNumber)
        dest.writeDouble(bearing)
        // The location is nested as an int flag, then LatLng's own fields when present. So
        // pictureUrl is read only after LatLng.CREATOR finishes, and any mismatch here shifts
        // every later read.
        if (latLng == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            latLng.writeToParcel(dest, flags)
        }
        dest.writeString(pictureUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Car> = object : Parcelable.Creator<Car> {
            override fun createFromParcel(source: Parcel): Car {
                return Car(
                    source.readString(),
                    source.readString(),
                    source.readDouble(),
                    if (source.readInt() == 0) null else LatLng.CREATOR.createFromParcel(source),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<Car?> = arrayOfNulls(size)
        }
    }
}
