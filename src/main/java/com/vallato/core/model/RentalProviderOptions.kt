/*
 * Models one rental provider's trip mode, vehicle type, icon, booking options and optional subtype
 * and filters. Moshi fills it from the JSON keys in the annotations, and Android passes it between
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle fields in
 * exactly the same order, because a Parcel is read back position by position. Enums travel as
 * their constant names, and the nested booking and filter objects write themselves inline.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RentalProviderOptions(
        @Json(name = "mode") val mode: RentalTripMode,
        @Json(name = "vehicleType") val vehicleType: VehicleType,
        @Json(name = "transportIcon") val transportIcon: String,
        @Json(name = "booking") val booking: RentalBookingOptions,
        @Json(name = "vehicleSubtype") val vehicleSubtype: String? = null,
        @Json(name = "filters") val filters: List<Filter>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Enums are written by constant name, and the reader turns them back with valueOf, which
        // throws if the name matches no constant.
        writeString(mode.name)
        writeString(vehicleType.name)
        writeString(transportIcon)
        booking.writeToParcel(out, flags)
        writeString(vehicleSubtype)
        // A null list is written as a lone 0, and a non-null list as 1, then the size, then each
        // element; an empty list gives 1, 0, so it stays distinct from null.
        if (filters == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(filters.size)
            for (filter in filters) filter.writeToParcel(out, flags)
        }
        // Ends the with block with Unit, so the function returns Unit.
        Unit
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RentalProviderOptions> = object : Parcelable.Creator<RentalProviderOptions> {
            override fun createFromParcel(parcel: Parcel): RentalProviderOptions {
                // The !! calls assume these non-null fields were written, so a parcel read out of
                // step fails here with a NullPointerException.
                val mode = RentalTripMode.valueOf(parcel.readString()!!)
                val vehicleType = VehicleType.valueOf(parcel.readString()!!)
                val transportIcon = parcel.readString()!!
                // Booking has no presence flag and is read straight from the current position,
                // matching the unconditional write of this non-null field.
                val booking = RentalBookingOptions.CREATOR.createFromParcel(parcel)
                val vehicleSubtype = parcel.readString()
                // A zero flag marks a null list; otherwise the size follows
                val filters = if (parcel.readInt() == 0) null else {
                    val filtersSize = parcel.readInt()
                    mutableListOf<Filter>().apply {
                        repeat(filtersSize) {
                            add(Filter.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                return RentalProviderOptions(mode, vehicleType, transportIcon, booking, vehicleSubtype, filters)
            }
            override fun newArray(size: Int): Array<RentalProviderOptions?> = arrayOfNulls(size)
        }
    }
}
