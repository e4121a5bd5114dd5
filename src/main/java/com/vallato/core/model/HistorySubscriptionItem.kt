/*
 * Parcels a subscription history entry as three strings, then the payment written inline by its
 * own writeToParcel, then the benefits and the support contacts as typed lists. createFromParcel
 * reads everything back in that exact order, so a new field has to go in at the same position on
 * both sides.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * A vehicle subscription in the user's history: what was bought, when, the payment, the benefits
 * it gives and whom to contact about it.
 */
data class HistorySubscriptionItem(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "date") val date: String,
    @Json(name = "payment") val payment: HistoryPayment,
    @Json(name = "providerBenefits") val providerBenefits: List<HistorySubscriptionBenefit> = emptyList(),
    @Json(name = "supportContacts") val supportContacts: List<SupportContact> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(date)
        // The payment needs no presence flag because it is non-null. Its CREATOR must read exactly
        // the bytes it writes here, or both lists after it are misread.
        payment.writeToParcel(dest, flags)
        // writeTypedList stores the size and then each element, and createTypedArrayList rebuilds
        // the list with the matching CREATOR.
        dest.writeTypedList(providerBenefits)
        dest.writeTypedList(supportContacts)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistorySubscriptionItem> = object : Parcelable.Creator<HistorySubscriptionItem> {
            override fun createFromParcel(parcel: Parcel): HistorySubscriptionItem = HistorySubscriptionItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                HistoryPayment.CREATOR.createFromParcel(parcel),
                parcel.createTypedArrayList(HistorySubscriptionBenefit.CREATOR)!!,
                parcel.createTypedArrayList(SupportContact.CREATOR)!!
            )

            override fun newArray(size: Int): Array<HistorySubscriptionItem?> = arrayOfNulls(size)
        }
    }
}
