/*
 * Flattens a rental vehicle offer, whose fields Moshi maps from the JSON keys in the annotations,
 * into an Android Parcel and rebuilds it. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. The nested vehicle, price, filter
 * and benefit objects each handle their own bytes. Any change to the order or to the set of fields
 * on one side must be copied to the other side.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RentalVehicleOffer(
    @Json(name = "vehicle") val vehicle: RentalVehicle,
    @Json(name = "priceBreakdown") val priceBreakdown: VehicleOfferBreakdown,
    @Json(name = "availableFrom") val availableFrom: String? = null,
    @Json(name = "filters") val filters: FilterGroup? = null,
    @Json(name = "additionalServices") val additionalServices: Filter? = null,
    @Json(name = "delivery") val delivery: Filter? = null,
    @Json(name = "benefits") val benefits: Benefits? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RentalVehicleOffer> = object : Parcelable.Creator<RentalVehicleOffer> {

            override fun newArray(size: Int): Array<RentalVehicleOffer?> {
                return arrayOfNulls(size)
            }

            // Reads back what writeToParcel wrote. The vehicle and price breakdown come first with
            // no marker, then the nullable string. Each of the four optional objects then has an
            // int marker: 0 means null and any other value means a payload follows. The test for
            // benefits is written the other way round but means the same.
            override fun createFromParcel(parcel: Parcel): RentalVehicleOffer {
                return RentalVehicleOffer(
                    vehicle = RentalVehicle.CREATOR.createFromParcel(parcel),
                    priceBreakdown = VehicleOfferBreakdown.CREATOR.createFromParcel(parcel),
                    availableFrom = parcel.readString(),
                    filters = if (parcel.readInt() == 0) null else FilterGroup.CREATOR.createFromParcel(parcel),
                    additionalServices = if (parcel.readInt() == 0) null else Filter.CREATOR.createFromParcel(parcel),
                    delivery = if (parcel.readInt() == 0) null else Filter.CREATOR.createFromParcel(parcel),
                    benefits = if (parcel.readInt() != 0) Benefits.CREATOR.createFromParcel(parcel) else null)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // These two are non-null, so no presence marker is written for them.
        vehicle.writeToParcel(out, flags)
        priceBreakdown.writeToParcel(out, flags)
        out.writeString(availableFrom)
        // For example, if filters and additionalServices are null and delivery is set, this writes
        // 0, 0, 1 and then the delivery bytes.
        if (filters == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            filters.writeToParcel(out, flags)
        }
        if (additionalServices == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            additionalServices.writeToParcel(out, flags)
        }
        if (delivery == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            delivery.writeToParcel(out, flags)
        }
        if (benefits == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            benefits.writeToParcel(out, flags)
        }
    }
}
