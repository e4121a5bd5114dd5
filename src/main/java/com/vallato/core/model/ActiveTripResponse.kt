/*
 * Joins the active trip steps with a feedback configuration in one JSON and Parcel payload. Each
 * nested object writes itself into the shared Parcel, steps first, and CREATOR reads them in the
 * same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ActiveTripResponse(
    @Json(name = "activeTripSteps")
    val activeTripSteps: ActiveTripSteps,
    @Json(name = "feedbackConfig")
    val feedbackConfig: ActiveTripStepFeedbackConfig
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The steps must be written first because createFromParcel reads them first. The data
            // of ActiveTripSteps must end exactly where the feedbackConfig data begins.
            activeTripSteps.writeToParcel(this, flags)
            feedbackConfig.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ActiveTripResponse> {
        override fun createFromParcel(parcel: Parcel) =
            ActiveTripResponse(
                activeTripSteps = ActiveTripSteps.CREATOR.createFromParcel(parcel),
                feedbackConfig = ActiveTripStepFeedbackConfig.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<ActiveTripResponse?> = arrayOfNulls(size)
    }
}
