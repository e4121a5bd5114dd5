/*
 * Describes one feedback category by title and categoryId, the same id kind that
 * ActiveTripStepFeedback carries, with an optional input object. It parcels the two strings and
 * then a flagged input.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ActiveTripStepFeedbackCategory(
        @Json(name = "title") val title: String,
        @Json(name = "categoryId") val categoryId: String,
        @Json(name = "input") val input: ActiveTripStepFeedbackCategoryInput? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(categoryId)
        // Writing 0 for a missing input and 1 before a present one lets createFromParcel decide
        // whether to call the input's CREATOR.
        if (input == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            input.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ActiveTripStepFeedbackCategory> = object : Parcelable.Creator<ActiveTripStepFeedbackCategory> {
            override fun createFromParcel(parcel: Parcel): ActiveTripStepFeedbackCategory {
                // Reads title and categoryId, both required by !!, then the input only when its
                // flag is nonzero.
                return ActiveTripStepFeedbackCategory(
                        title = parcel.readString()!!,
                        categoryId = parcel.readString()!!,
                        input = if (parcel.readInt() == 0) {
                            null
                        } else {
                            ActiveTripStepFeedbackCategoryInput.CREATOR.createFromParcel(parcel)
                        }
                )
            }

            override fun newArray(size: Int): Array<ActiveTripStepFeedbackCategory?> = arrayOfNulls(size)
        }
    }
}
