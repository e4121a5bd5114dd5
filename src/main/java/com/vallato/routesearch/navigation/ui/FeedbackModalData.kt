package com.vallato.routesearch.navigation.ui

import android.os.Parcel
import android.os.Parcelable
import com.vallato.core.model.ActiveTripLogEntry

/**
 * The active trip feedback being written: the step it is about, the log entry taken when
 * feedback was tapped and, once picked, the category. Kept in ActiveTripState until it is sent.
 */
data class FeedbackModalData(
    val selectedStepIndex: Int,
    val logEntry: ActiveTripLogEntry?,
    val selectedCategoryId: String? = null,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(selectedStepIndex)
        out.writeParcelable(logEntry, flags)
        out.writeString(selectedCategoryId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedbackModalData> {
            override fun createFromParcel(parcel: Parcel) = FeedbackModalData(
                selectedStepIndex = parcel.readInt(),
                logEntry = parcel.readParcelable(FeedbackModalData::class.java.classLoader),
                selectedCategoryId = parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<FeedbackModalData>(size)
        }
    }
}
