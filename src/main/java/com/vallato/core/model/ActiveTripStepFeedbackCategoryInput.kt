/*
 * Wraps a single hint string for a feedback category's input, read from the JSON key "hint" and
 * parcelled as that one string.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ActiveTripStepFeedbackCategoryInput(
        @Json(name = "hint") val hint: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel holds only the hint, so one write here matches the one read in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(hint)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ActiveTripStepFeedbackCategoryInput> = object : Parcelable.Creator<ActiveTripStepFeedbackCategoryInput> {
            override fun createFromParcel(parcel: Parcel): ActiveTripStepFeedbackCategoryInput {
                // A null hint read from the parcel makes the !! throw NullPointerException.
                return ActiveTripStepFeedbackCategoryInput(
                        hint = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ActiveTripStepFeedbackCategoryInput?> = arrayOfNulls(size)
        }
    }
}
