/*
 * Reads an IntroData back from a Parcel in the field order that IntroData.writeToParcel uses.
 */
package com.vallato.account.requirement.summary

import android.os.Parcel
import android.os.Parcelable

class IntroDataCreator : Parcelable.Creator<IntroData> {
    /**
     * The title and button text must be non-null, or the read throws.
     */
    override fun createFromParcel(parcel: Parcel) =
        IntroData(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt()
        )

    override fun newArray(size: Int): Array<IntroData?> = arrayOfNulls(size)
}
