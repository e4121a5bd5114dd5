package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One vehicle subscription plan offered in the plans response. No screen reads its fields yet, so it keeps none; it is
 * parcelled with the model that holds it.
 */
class SubscriptionPlan : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    override fun equals(other: Any?) = other is SubscriptionPlan

    override fun hashCode() = SubscriptionPlan::class.hashCode()

    companion object CREATOR : Parcelable.Creator<SubscriptionPlan> {
        override fun createFromParcel(parcel: Parcel) = SubscriptionPlan()

        override fun newArray(size: Int): Array<SubscriptionPlan?> = arrayOfNulls(size)
    }
}
