package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The about section of the subscription plans. No screen reads its fields yet, so it keeps none; it is
 * parcelled with the model that holds it.
 */
class SubscriptionAbout : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    override fun equals(other: Any?) = other is SubscriptionAbout

    override fun hashCode() = SubscriptionAbout::class.hashCode()

    companion object CREATOR : Parcelable.Creator<SubscriptionAbout> {
        override fun createFromParcel(parcel: Parcel) = SubscriptionAbout()

        override fun newArray(size: Int): Array<SubscriptionAbout?> = arrayOfNulls(size)
    }
}
