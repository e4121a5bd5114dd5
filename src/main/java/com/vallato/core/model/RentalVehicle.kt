/*
 * Holds one rental vehicle, whose properties carry Moshi @Json names for JSON mapping, and
 * hand-writes its Android Parcelable form. writeToParcel writes every property in one fixed
 * sequence, and CREATOR.createFromParcel reads them back in exactly that sequence, so adding,
 * removing or reordering a property means changing both sides together. Lists go out as a count
 * followed by their elements. Nullable nested values and nullable primitives are preceded by an
 * int flag: 0 for null, 1 for present.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The first ten properties are non-null with no default, while every later one is nullable and
 * defaults to null when left out of a constructor call.
 */
data class RentalVehicle(
    @Json(name = "id") val id: String,
    @Json(name = "providerId") val providerId: String,
    @Json(name = "type") val type: VehicleType,

    @Json(name = "imageUrls") val imageUrls: List<String>,
    @Json(name = "tags") val tags: List<VehicleTag>,
    @Json(name = "sustainability") val sustainability: SustainabilityProperties,
    @Json(name = "isNew") val isNew: Boolean,
    @Json(name = "colors") val colors: List<Color>,
    @Json(name = "technicalData") val technicalData: TechnicalData,
    @Json(name = "configuration") val configuration: List<Configuration>,

    @Json(name = "subtype") val subtype: String? = null,
    @Json(name = "stationId") val stationId: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "categoryName") val categoryName: String? = null,
    @Json(name = "isFinal") val isFinal: Boolean? = null,
    @Json(name = "location") val location: Location? = null,
    @Json(name = "licencePlate") val licencePlate: String? = null,
    @Json(name = "pricing") val pricing: VehiclePricing? = null,
    @Json(name = "imageUrl") val imageUrl: String? = null,
    @Json(name = "battery") val battery: Battery? = null,
    @Json(name = "fuel") val fuel: Fuel? = null,
    @Json(name = "rangeRemaining") val rangeRemaining: Int? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "availableFrom") val availableFrom: String? = null
) : Parcelable {

    /**
     * Returning 0 declares that the parcel contains no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(providerId)
        // The enum is stored by its constant name; reading uses valueOf, which throws if the name
        // no longer matches any constant.
        parcel.writeString(type.name)
        parcel.writeStringList(imageUrls)
        // Writing the count first lets the reader know how many records follow, so two tags
        // produce the int 2 and then two tag records.
        parcel.writeInt(tags.size)
        tags.forEach { it.writeToParcel(parcel, flags) }
        sustainability.writeToParcel(parcel, flags)

        // Booleans are stored as ints; the reader treats any nonzero value as true.
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(colors.size)
        colors.forEach { it.writeToParcel(parcel, flags) }
        technicalData.writeToParcel(parcel, flags)
        parcel.writeInt(configuration.size)
        configuration.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeString(subtype)
        parcel.writeString(stationId)
        parcel.writeString(name)
        parcel.writeString(categoryName)
        // A nullable Boolean takes one or two ints: null writes 0, false writes 1 then 0, and true
        // writes 1 then 1.
        if (isFinal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFinal) 1 else 0)
        }

        // Nested objects use the same presence flag, so the reader only calls a CREATOR when it
        // has read a 1.
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
        // Nullable strings need no flag, because Parcel.writeString accepts null and readString
        // returns it.
        parcel.writeString(licencePlate)

        if (pricing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pricing.writeToParcel(parcel, flags)
        }

        parcel.writeString(imageUrl)

        if (battery == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            battery.writeToParcel(parcel, flags)
        }

        if (fuel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fuel.writeToParcel(parcel, flags)
        }

        // With this flag, null writes only 0, while 250 writes 1 and then 250.
        if (rangeRemaining == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rangeRemaining)
        }

        // These two strings are the last values written and must stay last, because the reader
        // also reads them last.
        parcel.writeString(description)
        parcel.writeString(availableFrom)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RentalVehicle> = object : Parcelable.Creator<RentalVehicle> {
            // Kotlin evaluates named arguments in the order they appear at the call site, so their
            // order here has to match the write order in writeToParcel.
            override fun createFromParcel(parcel: Parcel): RentalVehicle {
                return RentalVehicle(
                    id = parcel.readString()!!,
                    providerId = parcel.readString()!!,
                    type = VehicleType.valueOf(parcel.readString()!!),
                    imageUrls = parcel.createStringArrayList()!!,
                    tags = ArrayList<VehicleTag>().apply {
                        // The count written by writeToParcel decides how many tag records are
                        // read; a count of 0 yields an empty list.
                        repeat(parcel.readInt()) {
                            add(VehicleTag.CREATOR.createFromParcel(parcel))
                        }
                    },
                    sustainability = SustainabilityProperties.CREATOR.createFromParcel(parcel),
                    isNew = parcel.readInt() != 0,
                    colors = ArrayList<Color>().apply {
                        repeat(parcel.readInt()) {
                            add(Color.CREATOR.createFromParcel(parcel))
                        }
                    },
                    technicalData = TechnicalData.CREATOR.createFromParcel(parcel),
                    configuration = ArrayList<Configuration>().apply {
                        repeat(parcel.readInt()) {
                            add(Configuration.CREATOR.createFromParcel(parcel))
                        }
                    },

                    subtype = parcel.readString(),
                    stationId = parcel.readString(),
                    name = parcel.readString(),
                    categoryName = parcel.readString(),
                    isFinal = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    location = if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
                    licencePlate = parcel.readString(),
                    pricing = if (parcel.readInt() == 0) null else VehiclePricing.CREATOR.createFromParcel(parcel),
                    imageUrl = parcel.readString(),
                    battery = if (parcel.readInt() == 0) null else Battery.CREATOR.createFromParcel(parcel),
                    fuel = if (parcel.readInt() == 0) null else Fuel.CREATOR.createFromParcel(parcel),
                    rangeRemaining = if (parcel.readInt() == 0) null else parcel.readInt(),
                    description = parcel.readString(),
                    availableFrom = parcel.readString()
                )
            }

            // Parcel calls this to allocate typed arrays, leaving every slot null until it is
            // filled.
            override fun newArray(size: Int): Array<RentalVehicle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
