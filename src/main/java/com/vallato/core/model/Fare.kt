package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One fare of a route. No screen reads its fields yet, so it keeps none; it is
 * parcelled with the model that holds it.
 */
class Fare : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    override fun equals(other: Any?) = other is Fare

    override fun hashCode() = Fare::class.hashCode()

    companion object CREATOR : Parcelable.Creator<Fare> {
        override fun createFromParcel(parcel: Parcel) = Fare()

        override fun newArray(size: Int): Array<Fare?> = arrayOfNulls(size)
    }
}
