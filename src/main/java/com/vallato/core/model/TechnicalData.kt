package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The technical data of a rental vehicle. No screen reads its fields yet, so it keeps none; it is
 * parcelled with the model that holds it.
 */
class TechnicalData : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    override fun equals(other: Any?) = other is TechnicalData

    override fun hashCode() = TechnicalData::class.hashCode()

    companion object CREATOR : Parcelable.Creator<TechnicalData> {
        override fun createFromParcel(parcel: Parcel) = TechnicalData()

        override fun newArray(size: Int): Array<TechnicalData?> = arrayOfNulls(size)
    }
}
