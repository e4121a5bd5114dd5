/*
 * Holds one shared vehicle's data, with JSON field names for Moshi and Parcelable support for
 * passing it between Android components. writeToParcel and CREATOR.createFromParcel have to handle
 * the fields in exactly the same order, because a Parcel stores only values and no names. Nullable
 * strings use writeString/readString, which carry null themselves. Every other nullable value is
 * preceded by an int flag: 0 means null, 1 means the value follows.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SharedVehicle(
    @Json(name = "id") val id: String,
    @Json(name = "providerId") val providerId: String,
    @Json(name = "location") val location: LatLng,
    @Json(name = "tags") val tags: List<String>,
    @Json(name = "endLeaseSupported") val endLeaseSupported: Boolean,
    @Json(name = "reservationSupported") val reservationSupported: Boolean,
    @Json(name = "parkingSupported") val parkingSupported: Boolean,
    @Json(name = "requiresUserLocation") val requiresUserLocation: Boolean,
    @Json(name = "type") val type: VehicleType,
    @Json(name = "sustainability") val sustainability: SustainabilityProperties,
    @Json(name = "stationId") val stationId: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "licencePlate") val licencePlate: String? = null,
    @Json(name = "pricing") val pricing: VehiclePricing? = null,
    @Json(name = "imageUrl") val imageUrl: String? = null,
    @Json(name = "battery") val battery: Battery? = null,
    @Json(name = "fuel") val fuel: Fuel? = null,
    @Json(name = "rangeRemaining") val rangeRemaining: Int? = null,
    @Json(name = "deepLinkIos") val deepLinkIos: DeepLink? = null,
    @Json(name = "deepLinkAndroid") val deepLinkAndroid: DeepLink? = null,
    @Json(name = "localizations") val localizations: VehicleSharingLocalizations? = null,
    @Json(name = "pin") val pin: Pin? = null,
    @Json(name = "subtype") val subtype: String? = null
) : Parcelable {


    // Returning 0 means the flattened form contains no file descriptors.
    override fun describeContents() = 0

    // Any field added, removed or moved here needs the same change in createFromParcel; otherwise
    // every later read takes the wrong bytes.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(providerId)
        location.writeToParcel(out, flags)
        out.writeStringList(tags)
        // Each Boolean is written as 1 or 0. The reader treats any non-zero int as true.
        out.writeInt(if (endLeaseSupported) 1 else 0)
        out.writeInt(if (reservationSupported) 1 else 0)
        out.writeInt(if (parkingSupported) 1 else 0)
        out.writeInt(if (requiresUserLocation) 1 else 0)
        // The enum is stored by its constant name. VehicleType.valueOf on the read side throws if
        // that name has no matching constant.
        out.writeString(type.name)
        sustainability.writeToParcel(out, flags)
        out.writeString(stationId)
        out.writeString(name)
        out.writeString(address)
        out.writeString(licencePlate)
        // When pricing is null, only a single 0 is written. The reader reads that 0 and skips
        // VehiclePricing.CREATOR entirely, so the next value it reads is imageUrl.
        if (pricing == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pricing.writeToParcel(out, flags)
        }
        out.writeString(imageUrl)
        if (battery == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            battery.writeToParcel(out, flags)
        }
        if (fuel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fuel.writeToParcel(out, flags)
        }
        // Int has no null value in a Parcel, so it also gets a flag. A range of 120 is written as
        // two ints, 1 then 120; null is written as a single 0.
        if (rangeRemaining == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(rangeRemaining)
        }
        if (deepLinkIos == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            deepLinkIos.writeToParcel(out, flags)
        }
        if (deepLinkAndroid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            deepLinkAndroid.writeToParcel(out, flags)
        }
        if (localizations == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            localizations.writeToParcel(out, flags)
        }
        if (pin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pin.writeToParcel(out, flags)
        }
        // subtype is the last value written, so the reader consumes it last.
        out.writeString(subtype)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<SharedVehicle> = object : Parcelable.Creator<SharedVehicle> {
            // The reads follow the order of writeToParcel. The !! on id, providerId, tags and type
            // throws if the stored value was null. The condition for pin is written the other way
            // round, but it still maps 0 to null.
            override fun createFromParcel(parcel: Parcel) =
                SharedVehicle(
                    id = parcel.readString()!!,
                    providerId = parcel.readString()!!,
                    location = LatLng.CREATOR.createFromParcel(parcel),
                    tags = parcel.createStringArrayList()!!,
                    endLeaseSupported = parcel.readInt() != 0,
                    reservationSupported = parcel.readInt() != 0,
                    parkingSupported = parcel.readInt() != 0,
                    requiresUserLocation = parcel.readInt() != 0,
                    type = VehicleType.valueOf(parcel.readString()!!),
                    sustainability = SustainabilityProperties.CREATOR.createFromParcel(parcel),
                    stationId = parcel.readString(),
                    name = parcel.readString(),
                    address = parcel.readString(),
                    licencePlate = parcel.readString(),
                    pricing = if (parcel.readInt() == 0) null else VehiclePricing.CREATOR.createFromParcel(parcel),
                    imageUrl = parcel.readString(),
                    battery = if (parcel.readInt() == 0) null else Battery.CREATOR.createFromParcel(parcel),
                    fuel = if (parcel.readInt() == 0) null else Fuel.CREATOR.createFromParcel(parcel),
                    rangeRemaining = if (parcel.readInt() == 0) null else parcel.readInt(),
                    deepLinkIos = if (parcel.readInt() == 0) null else DeepLink.CREATOR.createFromParcel(parcel),
                    deepLinkAndroid = if (parcel.readInt() == 0) null else DeepLink.CREATOR.createFromParcel(parcel),
                    localizations = if (parcel.readInt() == 0) null else VehicleSharingLocalizations.CREATOR.createFromParcel(parcel),
                    pin = if (parcel.readInt() != 0) Pin.CREATOR.createFromParcel(parcel) else null,
                    subtype = parcel.readString())

            // Android uses this to allocate typed arrays when it unparcels a SharedVehicle array;
            // every slot starts as null.
            override fun newArray(size: Int): Array<SharedVehicle?> {
                return arrayOfNulls(size)
            }
        }
    }

}
