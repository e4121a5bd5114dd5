/*
 * Holds one past rental as decoded from JSON by Moshi's field names, and flattens it into an
 * Android Parcel so it can be passed between components. writeToParcel writes the fields in
 * declaration order and CREATOR reads them back in exactly that order. Nested objects, the trip
 * time and the notes are preceded by an int flag, 0 for null and 1 for present. Adding, removing
 * or reordering a field needs the same change in both methods.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class HistoryRentalItem(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "providerId") val providerId: String,
    @Json(name = "providerName") val providerName: String,
    @Json(name = "providerColor") val providerColor: String,
    @Json(name = "providerIcon") val providerIcon: String,
    @Json(name = "date") val date: String,
    @Json(name = "providerAccentColor") val providerAccentColor: String? = null,
    @Json(name = "start") val start: Location? = null,
    @Json(name = "end") val end: Location? = null,
    @Json(name = "faq") val faq: Faq? = null,
    @Json(name = "supportInfo") val supportInfo: SupportInfo? = null,
    @Json(name = "brandAndModel") val brandAndModel: String? = null,
    @Json(name = "plateNumber") val plateNumber: String? = null,
    @Json(name = "payment") val payment: HistoryPayment? = null,
    @Json(name = "shape") val shape: String? = null,
    @Json(name = "totalTripTimeSeconds") val totalTripTimeSeconds: Long? = null,
    @Json(name = "notes") val notes: List<Notes>? = null
) : Parcelable {

    /**
     * Each nested object writes itself into this same parcel right after its flag, so its own
     * write and read must stay balanced or every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(title)
        writeString(providerId)
        writeString(providerName)
        writeString(providerColor)
        writeString(providerIcon)
        writeString(date)
        writeString(providerAccentColor)

        // A flag is needed here because the nested writeToParcel cannot mark absence; writeString
        // already records null strings, so providerAccentColor, brandAndModel, plateNumber and
        // shape need no flag.
        if (start == null) writeInt(0) else {
            writeInt(1)
            start.writeToParcel(parcel, flags)
        }

        if (end == null) writeInt(0) else {
            writeInt(1)
            end.writeToParcel(parcel, flags)
        }

        if (faq == null) writeInt(0) else {
            writeInt(1)
            faq.writeToParcel(parcel, flags)
        }

        if (supportInfo == null) writeInt(0) else {
            writeInt(1)
            supportInfo.writeToParcel(parcel, flags)
        }

        writeString(brandAndModel)
        writeString(plateNumber)

        if (payment == null) writeInt(0) else {
            writeInt(1)
            payment.writeToParcel(parcel, flags)
        }

        writeString(shape)

        if (totalTripTimeSeconds == null) writeInt(0) else {
            writeInt(1)
            writeLong(totalTripTimeSeconds)
        }

        // Example: two notes write 1, then 2, then each note in turn; an empty list writes 1 then
        // 0 and reads back as an empty list, kept distinct from null.
        if (notes == null) writeInt(0) else {
            writeInt(1)
            writeInt(notes.size)
            notes.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNUSED")
        @JvmField val CREATOR: Parcelable.Creator<HistoryRentalItem> = object : Parcelable.Creator<HistoryRentalItem> {
            // Arguments are positional, so their order must match writeToParcel. The seven
            // required strings are asserted with !!, so a parcel holding null for any of them
            // throws NullPointerException.
            override fun createFromParcel(parcel: Parcel) = HistoryRentalItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Faq.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SupportInfo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else HistoryPayment.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { Notes.CREATOR.createFromParcel(parcel) }
            )

            // Returns an array of nulls of the requested size, which the caller fills with items
            // read from the parcel.
            override fun newArray(size: Int) = arrayOfNulls<HistoryRentalItem>(size)
        }
    }
}
