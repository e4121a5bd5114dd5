package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The how-it-works section of the subscription plans. No screen reads its fields yet, so it keeps none; it is
 * parcelled with the model that holds it.
 */
class SubscriptionHowItWorks : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    override fun equals(other: Any?) = other is SubscriptionHowItWorks

    override fun hashCode() = SubscriptionHowItWorks::class.hashCode()

    companion object CREATOR : Parcelable.Creator<SubscriptionHowItWorks> {
        override fun createFromParcel(parcel: Parcel) = SubscriptionHowItWorks()

        override fun newArray(size: Int): Array<SubscriptionHowItWorks?> = arrayOfNulls(size)
    }
}
