package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The user's current vehicle subscription, if any. No screen reads its fields yet, so it keeps none; it is
 * parcelled with the model that holds it.
 */
class Subscription : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    override fun equals(other: Any?) = other is Subscription

    override fun hashCode() = Subscription::class.hashCode()

    companion object CREATOR : Parcelable.Creator<Subscription> {
        override fun createFromParcel(parcel: Parcel) = Subscription()

        override fun newArray(size: Int): Array<Subscription?> = arrayOfNulls(size)
    }
}
