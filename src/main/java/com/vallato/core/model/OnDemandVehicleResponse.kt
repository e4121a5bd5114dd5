package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * A shared vehicle as the backend returns it for a scan, a number or a map tap: the vehicle, its
 * provider, the zones that apply to it, the walk to it and the provider's payment methods.
 */
data class OnDemandVehicleResponse(
    @Json(name = "vehicle") val vehicle: SharedVehicle,
    @Json(name = "provider") val provider: Provider,
    @Json(name = "zones") val zones: List<Zone> = emptyList(),
    @Json(name = "zoneTypes") val zoneTypes: List<ZoneType> = emptyList(),
    @Json(name = "walkPath") val walkPath: WalkPath? = null,
    @Json(name = "providerPaymentMethods") val providerPaymentMethods: ProviderPaymentMethods? = null
) : Parcelable {

    override fun describeContents() = 0

    /** Lists are written count first; optional values are preceded by a 0/1 presence flag. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        vehicle.writeToParcel(out, flags)
        provider.writeToParcel(out, flags)
        out.writeInt(zones.size)
        zones.forEach { it.writeToParcel(out, flags) }
        out.writeInt(zoneTypes.size)
        zoneTypes.forEach { it.writeToParcel(out, flags) }
        if (walkPath == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            walkPath.writeToParcel(out, flags)
        }
        if (providerPaymentMethods == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            providerPaymentMethods.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnDemandVehicleResponse> = object : Parcelable.Creator<OnDemandVehicleResponse> {
            override fun createFromParcel(parcel: Parcel): OnDemandVehicleResponse = OnDemandVehicleResponse(
                vehicle = SharedVehicle.CREATOR.createFromParcel(parcel),
                provider = Provider.CREATOR.createFromParcel(parcel),
                zones = List(parcel.readInt()) { Zone.CREATOR.createFromParcel(parcel) },
                zoneTypes = List(parcel.readInt()) { ZoneType.CREATOR.createFromParcel(parcel) },
                walkPath = if (parcel.readInt() == 0) null else WalkPath.CREATOR.createFromParcel(parcel),
                providerPaymentMethods = if (parcel.readInt() == 0) null else ProviderPaymentMethods.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<OnDemandVehicleResponse?> = arrayOfNulls(size)
        }
    }
}
