/*
 * Rebuilds an OutroData from a Parcel and hands each button to ButtonData.CREATOR, which reads
 * that button's fields where they lie.
 */
package com.vallato.account.requirement.summary

import android.os.Parcel
import android.os.Parcelable

class OutroDataCreator : Parcelable.Creator<OutroData> {
    /**
     * A zero flag yields no secondary button; any other value reads one.
     */
    override fun createFromParcel(parcel: Parcel) =
        OutroData(
            parcel.readString()!!,
            ButtonData.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ButtonData.CREATOR.createFromParcel(parcel)
        )

    override fun newArray(size: Int): Array<OutroData?> = arrayOfNulls(size)
}
