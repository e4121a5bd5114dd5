/*
 * Holds rental booking choices that Moshi builds from JSON, and carries them between Android
 * components as a Parcelable. writeToParcel writes the nested time options first. It then writes a
 * presence flag and, if the list exists, a count followed by each action. createFromParcel reads
 * in that same order, so the two methods must change together.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RentalBookingOptions(
    @Json(name = "bookingTimeOptions")
    val bookingTimeOptions: BookingTimeOptions,
    @Json(name = "allowedActions")
    val allowedActions: List<RentalAllowedAction>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RentalBookingOptions> = object : Parcelable.Creator<RentalBookingOptions> {

            override fun createFromParcel(parcel: Parcel): RentalBookingOptions {
                return RentalBookingOptions(
                    (BookingTimeOptions.CREATOR.createFromParcel(parcel)),
                    if (parcel.readInt() == 0) null else ArrayList<RentalAllowedAction>().apply {
                        val size = parcel.readInt()
                        repeat(size) { add(RentalAllowedAction.CREATOR.createFromParcel(parcel)) }
                    }
                )
            }

            override fun newArray(size: Int): Array<RentalBookingOptions?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        bookingTimeOptions.writeToParcel(parcel, flags)
        if (allowedActions == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(allowedActions.size)
            allowedActions.forEach { it.writeToParcel(parcel, flags) }
        }
    }

}
