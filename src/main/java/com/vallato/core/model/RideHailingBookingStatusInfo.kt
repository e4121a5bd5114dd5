/*
 * Carries an optional cancel reason for a booking. When parcelled, it writes an int flag and then
 * the reason's enum constant name. Reading reverses this with valueOf, which throws
 * IllegalArgumentException if the name matches no RideHailingBookingCancelReason constant.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RideHailingBookingStatusInfo(
    @Json(name = "cancelReason") val cancelReason: RideHailingBookingCancelReason? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Example: no reason writes just 0, while a reason writes 1 followed by its name string.
        cancelReason.let { out.writeInt(if (it == null) 0 else 1); it?.apply { out.writeString(name) } }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RideHailingBookingStatusInfo> = object : Parcelable.Creator<RideHailingBookingStatusInfo> {
            override fun createFromParcel(parcel: Parcel): RideHailingBookingStatusInfo {
                return RideHailingBookingStatusInfo(
                    cancelReason = if (parcel.readInt() == 0) null else RideHailingBookingCancelReason.valueOf(parcel.readString()!!)
                )
            }
            override fun newArray(size: Int): Array<RideHailingBookingStatusInfo?> = arrayOfNulls(size)
        }
    }

}
