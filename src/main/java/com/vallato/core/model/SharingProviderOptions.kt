/*
 * Describes a sharing provider's settings: its vehicle type, its icon, whether it uses stations,
 * and three optional nested option groups. Moshi maps each property from the JSON key named in its
 * @Json annotation. The Parcelable code copies the object through an Android Parcel. A Parcel
 * carries no field names, so writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order, and each nested group's own writer and CREATOR must match in the same way.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SharingProviderOptions(
    @Json(name = "vehicleType")
    val vehicleType: VehicleType,
    @Json(name = "transportIcon")
    val transportIcon: String,
    @Json(name = "hasStations")
    val hasStations: Boolean,
    @Json(name = "vehicleSubtype")
    val vehicleSubtype: String? = null,
    @Json(name = "instantUnlockData")
    val instantUnlockData: InstantUnlockData? = null,
    @Json(name = "booking")
    val booking: SharingBookingOptions? = null,
    @Json(name = "vehicleSelection")
    val vehicleSelection: SharingVehicleSelectionOptions? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SharingProviderOptions> {
            // Reads in the order writeToParcel writes: type name, icon, station flag and subtype,
            // then each optional group behind its presence int; valueOf throws if the stored name
            // matches no VehicleType constant.
            override fun createFromParcel(parcel: Parcel) = SharingProviderOptions(
                vehicleType = VehicleType.valueOf(parcel.readString()!!),
                transportIcon = parcel.readString()!!,
                hasStations = parcel.readInt() != 0,
                vehicleSubtype = parcel.readString(),
                instantUnlockData = if (parcel.readInt() != 0) InstantUnlockData.CREATOR.createFromParcel(parcel) else null,
                booking = if (parcel.readInt() != 0) SharingBookingOptions.CREATOR.createFromParcel(parcel) else null,
                vehicleSelection = if (parcel.readInt() != 0) SharingVehicleSelectionOptions.CREATOR.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int) = arrayOfNulls<SharingProviderOptions>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The type is stored by its constant name, so reading it back depends on the name rather
        // than its position.
        out.writeString(vehicleType.name)
        out.writeString(transportIcon)
        // A boolean travels as an int, for example true becomes 1, and any nonzero value reads
        // back as true.
        out.writeInt(if (hasStations) 1 else 0)
        // Parcel.writeString accepts null and readString returns it as null, so vehicleSubtype
        // needs no separate presence flag.
        out.writeString(vehicleSubtype)
        // Each optional value is preceded by a presence flag: 0 for null, 1 for a written value
        instantUnlockData.let { instantUnlockData ->
            if (instantUnlockData == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                instantUnlockData.writeToParcel(out, flags)
            }
        }
        booking.let { sharingBookingOptions ->
            if (sharingBookingOptions == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                sharingBookingOptions.writeToParcel(out, flags)
            }
        }
        vehicleSelection.let { sharingVehicleSelectionOptions ->
            if (sharingVehicleSelectionOptions == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                sharingVehicleSelectionOptions.writeToParcel(out, flags)
            }
        }
    }
}
