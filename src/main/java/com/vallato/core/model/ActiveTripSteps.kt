/*
 * Holds the ordered steps of one active trip along with its start and end times, total duration
 * and an optional active step index. It is read from JSON by Moshi and carried between Android
 * components as a Parcelable. Both parcel methods must keep the same field order, and the steps
 * list travels as a count followed by each step.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ActiveTripSteps(
    @param:Json(name = "activeTripId")
    val activeTripId: String,
    @param:Json(name = "steps")
    val steps: List<ActiveTripStep>,
    @param:Json(name = "startTime")
    val startTime: String,
    @param:Json(name = "endTime")
    val endTime: String,
    @param:Json(name = "duration")
    val duration: Duration,
    @param:Json(name = "activeStepIndex")
    val activeStepIndex: Int? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(activeTripId)
        // The size goes first so createFromParcel knows how many ActiveTripStep entries to
        // rebuild. An empty list writes only 0.
        out.writeInt(steps.size)
        steps.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(startTime)
        out.writeString(endTime)
        duration.writeToParcel(out, flags)
        // A flag separates null from a real index. For example, index 2 is written as 1 then 2,
        // while null is written as a single 0.
        if (activeStepIndex == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(activeStepIndex)
        }
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<ActiveTripSteps> = object : Parcelable.Creator<ActiveTripSteps> {
            override fun createFromParcel(parcel: Parcel): ActiveTripSteps {
                return ActiveTripSteps(
                    activeTripId = parcel.readString()!!,
                    steps = List(parcel.readInt()) { _: Int ->
                        ActiveTripStep.CREATOR.createFromParcel(parcel)
                    },
                    startTime = parcel.readString()!!,
                    endTime = parcel.readString()!!,
                    duration = Duration.CREATOR.createFromParcel(parcel),
                    activeStepIndex = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                )
            }

            override fun newArray(size: Int): Array<ActiveTripSteps?> {
                return arrayOfNulls(size)
            }
        }
    }
}
