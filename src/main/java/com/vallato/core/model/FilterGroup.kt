package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The filters of a rental vehicle offer. No screen reads its fields yet, so it keeps none; it is
 * parcelled with the model that holds it.
 */
class FilterGroup : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    override fun equals(other: Any?) = other is FilterGroup

    override fun hashCode() = FilterGroup::class.hashCode()

    companion object CREATOR : Parcelable.Creator<FilterGroup> {
        override fun createFromParcel(parcel: Parcel) = FilterGroup()

        override fun newArray(size: Int): Array<FilterGroup?> = arrayOfNulls(size)
    }
}
