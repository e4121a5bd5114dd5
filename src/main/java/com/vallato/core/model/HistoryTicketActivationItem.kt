/*
 * Parcels a ticket activation history entry as five required strings, three optional styling
 * strings, and then faq and supportInfo, each behind a presence int. createFromParcel mirrors this
 * order: the first five reads assert non-null, while the colour and icon strings may come back
 * null.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * A ticket activation in the user's history, shown with its provider's styling; [faq] and
 * [supportInfo] are the provider's help entries, as on the other history items.
 */
data class HistoryTicketActivationItem(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "providerId") val providerId: String,
    @Json(name = "providerName") val providerName: String,
    @Json(name = "date") val date: String,
    @Json(name = "providerColor") val providerColor: String? = null,
    @Json(name = "providerAccentColor") val providerAccentColor: String? = null,
    @Json(name = "providerIcon") val providerIcon: String? = null,
    @Json(name = "faq") val faq: Faq? = null,
    @Json(name = "supportInfo") val supportInfo: SupportInfo? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(providerId)
        dest.writeString(providerName)
        dest.writeString(date)
        // writeString accepts null, so the optional styling strings need no flag of their own,
        // unlike the nested objects below.
        dest.writeString(providerColor)
        dest.writeString(providerAccentColor)
        dest.writeString(providerIcon)
        // A nested Parcelable cannot be written as null, so a 0/1 flag precedes it.
        if (faq == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Faq writes label and then webUrl, and its CREATOR reads those two strings right
            // after this flag.
            faq.writeToParcel(dest, flags)
        }
        if (supportInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            supportInfo.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryTicketActivationItem> = object : Parcelable.Creator<HistoryTicketActivationItem> {
            // Each readInt below consumes one presence flag. When faq's flag is 0, its strings are
            // skipped and the next int is supportInfo's flag. For example, with faq present and no
            // support info, the tail of the parcel is 1, label, webUrl, 0.
            override fun createFromParcel(parcel: Parcel): HistoryTicketActivationItem = HistoryTicketActivationItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) Faq.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) SupportInfo.CREATOR.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int): Array<HistoryTicketActivationItem?> = arrayOfNulls(size)
        }
    }
}
