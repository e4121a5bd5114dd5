package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import de.rendavia.mticket.response.Named

/**
 * A ticket activation in the user's history, shown with its provider's styling.
 */
data class HistoryTicketActivationItem(
    @Named(name = "id") val id: String,
    @Named(name = "title") val title: String,
    @Named(name = "providerId") val providerId: String,
    @Named(name = "providerName") val providerName: String,
    @Named(name = "date") val date: String,
    @Named(name = "providerColor") val providerColor: String? = null,
    @Named(name = "providerAccentColor") val providerAccentColor: String? = null,
    @Named(name = "providerIcon") val providerIcon: String? = null
) : Parcelable {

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
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryTicketActivationItem> = object : Parcelable.Creator<HistoryTicketActivationItem> {
            override fun createFromParcel(parcel: Parcel): HistoryTicketActivationItem = HistoryTicketActivationItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<HistoryTicketActivationItem?> = arrayOfNulls(size)
        }
    }
}
