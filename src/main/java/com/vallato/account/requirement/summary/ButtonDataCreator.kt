/*
 * Rebuilds a ButtonData by reading text, step name and tag in the same order that
 * ButtonData.writeToParcel writes them.
 */
package com.vallato.account.requirement.summary

import android.os.Parcel
import android.os.Parcelable
import com.vallato.analytics.FlowStep

class ButtonDataCreator : Parcelable.Creator<ButtonData> {
    /**
     * A null text or step name makes the read throw; a null tag is kept.
     */
    override fun createFromParcel(parcel: Parcel) =
        ButtonData(
            parcel.readString()!!,
            FlowStep.valueOf(parcel.readString()!!),
            parcel.readString()
        )

    override fun newArray(size: Int): Array<ButtonData?> = arrayOfNulls(size)
}
