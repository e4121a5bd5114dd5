/*
 * Carries the active trip steps and an optional feedback config, mapped from JSON keys by Moshi
 * and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must use the same field order: steps first, then the presence flag,
 * then the config only when the flag is set.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GetActiveTripStepsResponse(
    @Json(name = "activeTripSteps")
    val activeTripSteps: ActiveTripSteps,
    @Json(name = "feedbackConfig")
    val feedbackConfig: ActiveTripStepFeedbackConfig? = null
) : Parcelable {
    /**
     * Steps are written before the flag because createFromParcel reads them first. Swapping the
     * order would make the reader misread every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        activeTripSteps.writeToParcel(out, flags)
        // A leading 0 or 1 tells whether a feedback config follows
        if (feedbackConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            feedbackConfig.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetActiveTripStepsResponse> =
            object : Parcelable.Creator<GetActiveTripStepsResponse> {
                override fun createFromParcel(parcel: Parcel): GetActiveTripStepsResponse {
                    return GetActiveTripStepsResponse(
                        ActiveTripSteps.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            ActiveTripStepFeedbackConfig.CREATOR.createFromParcel(
                                parcel
                            )
                        }
                    )
                }

                override fun newArray(size: Int): Array<GetActiveTripStepsResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
