/*
 * Holds one vehicle-sharing history entry, which Moshi maps from JSON by the @Json key names and
 * which Android can pass between components as a Parcelable. writeToParcel flattens the fields in
 * a fixed order, and CREATOR.createFromParcel reads them back in that same order. Each nullable
 * nested object and the nullable Long is preceded by an int flag, where 0 means null and 1 means a
 * value follows. The notes list also carries its size after the flag, so any field added to one
 * side must be added at the same position on the other.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The first five properties are non-null; in CREATOR they are read with readString()!!, so a
 * parcel holding null in any of those slots throws on read.
 */
data class HistoryVehicleSharingItem(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "providerId") val providerId: String,
    @Json(name = "providerName") val providerName: String,
    @Json(name = "date") val date: String,
    @Json(name = "providerColor") val providerColor: String? = null,
    @Json(name = "providerAccentColor") val providerAccentColor: String? = null,
    @Json(name = "providerIcon") val providerIcon: String? = null,
    @Json(name = "start") val start: Location? = null,
    @Json(name = "end") val end: Location? = null,
    @Json(name = "faq") val faq: Faq? = null,
    @Json(name = "supportInfo") val supportInfo: SupportInfo? = null,
    @Json(name = "payment") val payment: HistoryPayment? = null,
    @Json(name = "brandAndModel") val brandAndModel: String? = null,
    @Json(name = "plateNumber") val plateNumber: String? = null,
    @Json(name = "shape") val shape: String? = null,
    @Json(name = "totalTripTimeSeconds") val totalTripTimeSeconds: Long? = null,
    @Json(name = "notes") val notes: List<Notes>? = null,
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HistoryVehicleSharingItem> = object : Parcelable.Creator<HistoryVehicleSharingItem> {
            // Kotlin evaluates the named arguments in the order they are written, so this call
            // consumes the parcel in exactly the sequence writeToParcel produced; reordering the
            // arguments would misalign every later read.
            override fun createFromParcel(source: Parcel): HistoryVehicleSharingItem =
                HistoryVehicleSharingItem(
                    id = source.readString()!!,
                    title = source.readString()!!,
                    providerId = source.readString()!!,
                    providerName = source.readString()!!,
                    date = source.readString()!!,
                    providerColor = source.readString(),
                    providerAccentColor = source.readString(),
                    providerIcon = source.readString(),
                    start = if (source.readInt() == 0) null else Location.CREATOR.createFromParcel(source),
                    end = if (source.readInt() == 0) null else Location.CREATOR.createFromParcel(source),
                    faq = if (source.readInt() == 0) null else Faq.CREATOR.createFromParcel(source),
                    supportInfo = if (source.readInt() == 0) null else SupportInfo.CREATOR.createFromParcel(source),
                    payment = if (source.readInt() == 0) null else HistoryPayment.CREATOR.createFromParcel(source),
                    brandAndModel = source.readString(),
                    plateNumber = source.readString(),
                    shape = source.readString(),
                    totalTripTimeSeconds = if (source.readInt() == 0) null else source.readLong(),
                    notes = if (source.readInt() == 0) null else ArrayList<Notes>().apply {
                        // The count follows the presence flag; for example, 1, 2, noteA, noteB
                        // rebuilds a two-element list.
                        repeat(source.readInt()) { _ ->
                            add(Notes.CREATOR.createFromParcel(source))
                        }
                    }
                )

            // The slots stay null until the framework fills them.
            override fun newArray(size: Int): Array<HistoryVehicleSharingItem?> = arrayOfNulls(size)
        }
    }

    /**
     * 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(providerId)
        dest.writeString(providerName)
        dest.writeString(date)
        dest.writeString(providerColor)
        dest.writeString(providerAccentColor)
        dest.writeString(providerIcon)
        // The same 0/1 flag pattern is repeated for end, faq, supportInfo and payment, matching
        // the readInt() checks in createFromParcel.
        if (start == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            start.writeToParcel(dest, flags)
        }
        if (end == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            end.writeToParcel(dest, flags)
        }
        if (faq == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            faq.writeToParcel(dest, flags)
        }
        if (supportInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            supportInfo.writeToParcel(dest, flags)
        }
        if (payment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            payment.writeToParcel(dest, flags)
        }
        dest.writeString(brandAndModel)
        dest.writeString(plateNumber)
        dest.writeString(shape)
        // A primitive long cannot encode null, so a flag precedes it; for a null value only 0 is
        // written and readLong is skipped.
        if (totalTripTimeSeconds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(totalTripTimeSeconds)
        }
        // An empty list writes 1 and then 0, and it comes back as an empty ArrayList rather than
        // null.
        if (notes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(notes.size)
            notes.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
}
