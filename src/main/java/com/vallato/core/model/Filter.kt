package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One filter of a rental provider or offer (additional services, delivery). No screen reads its
 * fields yet, so it keeps none; it is parcelled with the model that holds it.
 */
class Filter : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    override fun equals(other: Any?) = other is Filter

    override fun hashCode() = Filter::class.hashCode()

    companion object CREATOR : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel) = Filter()

        override fun newArray(size: Int): Array<Filter?> = arrayOfNulls(size)
    }
}
