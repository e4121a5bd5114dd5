/*
 * Holds one home entry whose fields Moshi maps from the JSON keys named in the annotations, and
 * copies itself to and from an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, because a Parcel is read back in the exact sequence it was
 * written. The exists extension tests the entry against a type, a provider, a vehicle type and,
 * optionally, an id.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.util.ArrayList

/**
 * !!! README !!!
 * Data classes are serialized/deserialized using [Parcelable].
 * It's important that the order of parceled props matches their creation order.
 */
data class HomeItem(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: HomeItemType,
    @Json(name = "name") val name: String,
    @Json(name = "icon") val icon: String,
    @Json(name = "color") val color: String,
    @Json(name = "transports") val transports: List<Transport>,
    @Json(name = "filterItems") val filterItems: List<FilterItem>,
    @Json(name = "providerIds") val providerIds: List<String>,
    @Json(name = "groupTransports") val groupTransports: Boolean,
    @Json(name = "sharingVehicleType") val sharingVehicleType: VehicleType? = null,
    @Json(name = "accentColor") val accentColor: String? = null,
    @Json(name = "comingSoonInfo") val comingSoonInfo: ComingSoonInfo? = null
) : Parcelable {

    /**
     * Enums are stored by their constant name and rebuilt with valueOf, so renaming a constant
     * makes older parcels fail to read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type.name)
        out.writeString(name)
        out.writeString(icon)
        out.writeString(color)
        // Each list is written as its size followed by every element's own parcel form, so the
        // reader knows how many elements to decode: two transports write 2 and then both
        // transports.
        out.writeInt(transports.size)
        transports.forEach { it.writeToParcel(out, flags) }
        out.writeInt(filterItems.size)
        filterItems.forEach { it.writeToParcel(out, flags) }
        out.writeStringList(providerIds)
        out.writeInt(if (groupTransports) 1 else 0)
        // A nullable object is preceded by a 0 or 1 presence flag, and the reader checks that flag
        // before it reads any value.
        if (sharingVehicleType == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeString(sharingVehicleType.name)
        }
        // No flag is needed here, because writeString accepts null and readString returns it
        // unchanged.
        out.writeString(accentColor)
        if (comingSoonInfo == null) out.writeInt(0) else {
            out.writeInt(1)
            comingSoonInfo.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<HomeItem> {

            // The !! reads assume the matching fields were written non-null, which holds because
            // those properties are non-nullable.
            override fun createFromParcel(input: Parcel) = HomeItem(
                input.readString()!!,
                HomeItemType.valueOf(input.readString()!!),
                input.readString()!!,
                input.readString()!!,
                input.readString()!!,
                input.readInt().let { size ->
                    ArrayList<Transport>(size).apply {
                        repeat(size) { add(Transport.CREATOR.createFromParcel(input)) }
                    }
                },
                input.readInt().let { size ->
                    ArrayList<FilterItem>(size).apply {
                        repeat(size) { add(FilterItem.CREATOR.createFromParcel(input)) }
                    }
                },
                input.createStringArrayList()!!,
                input.readInt() != 0,
                if (input.readInt() == 0) null else VehicleType.valueOf(input.readString()!!),
                input.readString(),
                if (input.readInt() == 0) null else ComingSoonInfo.CREATOR.createFromParcel(input)
            )

            override fun newArray(size: Int) = arrayOfNulls<HomeItem>(size)
        }
    }
}

/**
 * Returns true only when every check passes, and a null homeItemId skips the id check. An entry
 * with no sharingVehicleType never matches, because vehicleType is non-null.
 */
fun HomeItem.exists(
    homeItemType: HomeItemType,
    providerId: String,
    vehicleType: VehicleType,
    homeItemId: String? = null
) = (homeItemId == null || homeItemId == id) && homeItemType == type &&
        providerIds.contains(providerId) && sharingVehicleType == vehicleType
