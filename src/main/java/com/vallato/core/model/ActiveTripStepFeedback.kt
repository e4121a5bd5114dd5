/*
 * Carries feedback on one step of an active trip: the trip id, the step index, the chosen category
 * id, an optional comment and an optional log entry. Moshi maps the JSON keys, and the Parcelable
 * code writes and reads these fields in one fixed order that both sides must share.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ActiveTripStepFeedback(
        @Json(name = "activeTripId") val activeTripId: String,
        @Json(name = "stepIndex") val stepIndex: Int,
        @Json(name = "categoryId") val categoryId: String,
        @Json(name = "comment") val comment: String? = null,
        @Json(name = "log") val log: ActiveTripLogEntry? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(activeTripId)
        out.writeInt(stepIndex)
        out.writeString(categoryId)
        // writeString accepts null, so comment needs no presence flag, and readString gives the
        // null back.
        out.writeString(comment)
        // log is a nested Parcelable, so it is guarded by a 0/1 flag like the optional parts of a
        // step.
        if (log == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            log.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ActiveTripStepFeedback> = object : Parcelable.Creator<ActiveTripStepFeedback> {
            override fun createFromParcel(parcel: Parcel): ActiveTripStepFeedback {
                // Reads in write order. A null activeTripId or categoryId in the parcel makes its
                // !! throw.
                return ActiveTripStepFeedback(
                        activeTripId = parcel.readString()!!,
                        stepIndex = parcel.readInt(),
                        categoryId = parcel.readString()!!,
                        comment = parcel.readString(),
                        log = if (parcel.readInt() == 0) {
                            null
                        } else {
                            ActiveTripLogEntry.CREATOR.createFromParcel(parcel)
                        }
                )
            }

            override fun newArray(size: Int): Array<ActiveTripStepFeedback?> = arrayOfNulls(size)
        }
    }
}
