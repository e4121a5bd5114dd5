package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The section the subscription plans show when there are none. No screen reads its fields yet, so it keeps none; it is
 * parcelled with the model that holds it.
 */
class SubscriptionEmpty : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    override fun equals(other: Any?) = other is SubscriptionEmpty

    override fun hashCode() = SubscriptionEmpty::class.hashCode()

    companion object CREATOR : Parcelable.Creator<SubscriptionEmpty> {
        override fun createFromParcel(parcel: Parcel) = SubscriptionEmpty()

        override fun newArray(size: Int): Array<SubscriptionEmpty?> = arrayOfNulls(size)
    }
}
