/*
 * Carries one vehicle's position on a transit track. It can be read from JSON through Moshi's
 * @Json names and passed between Android components as a Parcelable. writeToParcel appends the
 * fields in a fixed sequence, and CREATOR reads them back in exactly that sequence. Any new field
 * must therefore be added to both at the same position.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TransitVehiclePosition(
        @Json(name = "vehicleId")
        val vehicleId: String,
        @Json(name = "location")
        val location: LatLng,
        @Json(name = "trackShapeMovementFractionalIndices")
        val trackShapeMovementFractionalIndices: List<Double>,
        @Json(name = "trackStopFraction")
        val trackStopFraction: Double? = null,
        @Json(name = "angle")
        val angle: Double? = null,
        @Json(name = "trackShape")
        val trackShape: String? = null,
        @Json(name = "timestamp")
        val timestamp: Long? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransitVehiclePosition> = object : Parcelable.Creator<TransitVehiclePosition> {
            override fun createFromParcel(parcel: Parcel): TransitVehiclePosition {
                // Kotlin evaluates constructor arguments left to right, which keeps these reads in
                // the order writeToParcel wrote them.
                return TransitVehiclePosition(parcel.readString()!!, LatLng.CREATOR.createFromParcel(parcel), kotlin.run {
                    // The list is preceded by its element count, so an empty list is just a 0 with
                    // no doubles after it.
                    val sizeSize = parcel.readInt()
                    val list = ArrayList<Double>(sizeSize)
                    for (i in 0 until sizeSize) {
                        list.add(parcel.readDouble())
                    }
                    list
                }, if (parcel.readInt() == 0) null else parcel.readDouble(), if (parcel.readInt() == 0)
                    null else parcel.readDouble(), parcel.readString(), if (parcel.readInt() ==
                        0) null else parcel.readLong())
            }

            override fun newArray(size: Int): Array<TransitVehiclePosition?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.vehicleId)
        this.location.writeToParcel(out, flags)
        kotlin.run {
            out.writeInt(this.trackShapeMovementFractionalIndices.size)
            for (i in this.trackShapeMovementFractionalIndices) {
                out.writeDouble(i)
            }
        }
        // A trackStopFraction of 0.5 is written as 1 then 0.5, while null is written as a lone 0,
        // which the reader turns back into null.
        if (this.trackStopFraction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(this.trackStopFraction)
        }
        if (this.angle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(this.angle)
        }
        out.writeString(this.trackShape)
        if (this.timestamp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(this.timestamp)
        }
    }
}
