/*
 * Holds four lists of feedback categories, one per trip step state, read from JSON through the
 * @Json names and passed between Android components as a Parcelable. writeToParcel stores each
 * list as its size followed by its elements, in the fixed order transit, walking, transitWaiting,
 * finished. CREATOR reads them back in that same order, so the two must change together.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.util.ArrayList

data class ActiveTripStepFeedbackConfig(
        @Json(name = "transit") val transit: List<ActiveTripStepFeedbackCategory>,
        @Json(name = "walking") val walking: List<ActiveTripStepFeedbackCategory>,
        @Json(name = "transitWaiting") val transitWaiting: List<ActiveTripStepFeedbackCategory>,
        @Json(name = "finished") val finished: List<ActiveTripStepFeedbackCategory>
): Parcelable {


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count tells the reader where each list ends; for example, two transit categories
        // write 2 and then both categories, after which the walking count begins.
        dest.writeInt(this.transit.size)
        for (el in this.transit) {
            el.writeToParcel(dest, flags)
        }
        dest.writeInt(this.walking.size)
        for (el in this.walking) {
            el.writeToParcel(dest, flags)
        }
        dest.writeInt(this.transitWaiting.size)
        for (el in this.transitWaiting) {
            el.writeToParcel(dest, flags)
        }
        dest.writeInt(this.finished.size)
        for (el in this.finished) {
            el.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActiveTripStepFeedbackConfig>  = object : Parcelable.Creator<ActiveTripStepFeedbackConfig> {
            // Kotlin evaluates named arguments in the order written here, so each size and its
            // elements are read in the same sequence the writer used.
            override fun createFromParcel(source: Parcel) = ActiveTripStepFeedbackConfig(
                    transit = source.readInt().let { size -> ArrayList<ActiveTripStepFeedbackCategory>(size).apply { for (i in 0 until size) { add(ActiveTripStepFeedbackCategory.CREATOR.createFromParcel(source)) } } },
                    walking = source.readInt().let { size -> ArrayList<ActiveTripStepFeedbackCategory>(size).apply { for (i in 0 until size) { add(ActiveTripStepFeedbackCategory.CREATOR.createFromParcel(source)) } } },
                    transitWaiting = source.readInt().let { size -> ArrayList<ActiveTripStepFeedbackCategory>(size).apply { for (i in 0 until size) { add(ActiveTripStepFeedbackCategory.CREATOR.createFromParcel(source)) } } },
                    finished = source.readInt().let { size -> ArrayList<ActiveTripStepFeedbackCategory>(size).apply { for (i in 0 until size) { add(ActiveTripStepFeedbackCategory.CREATOR.createFromParcel(source)) } } }
            )
            // Returns an all-null array of the requested length for unparcelling arrays of this
            // type.
            override fun newArray(size: Int): Array<ActiveTripStepFeedbackConfig?> = arrayOfNulls(size)
        }
    }
}
