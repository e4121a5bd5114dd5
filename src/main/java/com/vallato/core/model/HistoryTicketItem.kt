/*
 * Holds one purchase-history ticket, mapped from JSON through the @Json names, and flattens it
 * into an Android Parcel and rebuilds it. writeToParcel and CREATOR.createFromParcel must use the
 * same field order: five required strings, the payment, a count followed by each property, three
 * nullable strings, faq and supportInfo each behind an int presence flag, then two nullable
 * strings. A field added, removed or moved in one method but not the other shifts every later
 * read.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class HistoryTicketItem(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "providerId") val providerId: String,
    @Json(name = "providerName") val providerName: String,
    @Json(name = "date") val date: String,
    @Json(name = "payment") val payment: HistoryPayment,
    @Json(name = "properties") val properties: List<TicketProductProperty>,
    @Json(name = "providerColor") val providerColor: String? = null,
    @Json(name = "providerAccentColor") val providerAccentColor: String? = null,
    @Json(name = "providerIcon") val providerIcon: String? = null,
    @Json(name = "faq") val faq: Faq? = null,
    @Json(name = "supportInfo") val supportInfo: SupportInfo? = null,
    @Json(name = "shoppingCartId") val shoppingCartId: String? = null,
    @Json(name = "departureStopName") val departureStopName: String? = null
) : Parcelable {

    /**
     * Returns 0 because none of the flattened contents are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(providerId)
        dest.writeString(providerName)
        dest.writeString(date)
        // Payment is written inline with no presence flag because the field can't be null, and
        // createFromParcel reads it back straight away through HistoryPayment.CREATOR.
        payment.writeToParcel(dest, flags)
        // The size goes first so the reader knows how many property records follow; an empty list
        // writes only 0.
        dest.writeInt(properties.size)
        for (p in properties) {
            p.writeToParcel(dest, flags)
        }
        dest.writeString(providerColor)
        dest.writeString(providerAccentColor)
        dest.writeString(providerIcon)
        // writeString accepts null by itself, but nested Parcelables don't, so faq and supportInfo
        // each get a flag: 0 for null, 1 for present.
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
        dest.writeString(shoppingCartId)
        dest.writeString(departureStopName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryTicketItem> = object : Parcelable.Creator<HistoryTicketItem> {
            override fun createFromParcel(`in`: Parcel): HistoryTicketItem {
                // Each !! relies on the writer having stored a non-null string here, which the
                // non-null constructor fields ensure; a parcel with another layout throws here.
                val id = `in`.readString()!!
                val title = `in`.readString()!!
                val providerId = `in`.readString()!!
                val providerName = `in`.readString()!!
                val date = `in`.readString()!!
                val payment = HistoryPayment.CREATOR.createFromParcel(`in`)
                val propertiesCount = `in`.readInt()
                // The loop reads exactly the stored count, so reading stops at providerColor; for
                // a count of 3 it reads three property records.
                val properties = ArrayList<TicketProductProperty>(propertiesCount)
                for (i in 0 until propertiesCount) {
                    properties.add(TicketProductProperty.CREATOR.createFromParcel(`in`))
                }
                val providerColor = `in`.readString()
                val providerAccentColor = `in`.readString()
                val providerIcon = `in`.readString()
                var faq: Faq? = null
                // Any non-zero flag means present, which matches the 1 written for a non-null faq.
                if (`in`.readInt() != 0) {
                    faq = Faq.CREATOR.createFromParcel(`in`)
                }
                var supportInfo: SupportInfo? = null
                if (`in`.readInt() != 0) {
                    supportInfo = SupportInfo.CREATOR.createFromParcel(`in`)
                }
                val shoppingCartId = `in`.readString()
                val departureStopName = `in`.readString()

                return HistoryTicketItem(
                    id,
                    title,
                    providerId,
                    providerName,
                    date,
                    payment,
                    properties,
                    providerColor,
                    providerAccentColor,
                    providerIcon,
                    faq,
                    supportInfo,
                    shoppingCartId,
                    departureStopName
                )
            }

            // Supplies an empty array of the requested size for Parcel to fill when reading arrays
            // of this type.
            override fun newArray(size: Int): Array<HistoryTicketItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
