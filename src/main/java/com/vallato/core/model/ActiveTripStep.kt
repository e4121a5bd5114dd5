/*
 * Holds one step of an active trip as a required title plus four optional detail objects, read
 * from JSON by Moshi under the @Json key names and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must stay mirror images, handling the
 * same fields in the same order. Each optional field is preceded by an int flag, 0 for null or 1
 * for present, so the reader knows whether to read a nested object.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ActiveTripStep(
        @Json(name = "title") val title: String,
        @Json(name = "transit") val transit: ActiveTripStepTransit? = null,
        @Json(name = "walking") val walking: ActiveTripStepWalking? = null,
        @Json(name = "transitWaiting") val transitWaiting: ActiveTripStepTransitWaiting? = null,
        @Json(name = "finished") val finished: ActiveTripStepFinished? = null
) : Parcelable {

    /**
     * Returning 0 marks the parcel as holding no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // The flag goes before the nested object. The nested object writes its own fields straight
        // into this parcel, so its CREATOR must consume exactly what it wrote. Otherwise every
        // later flag and field is misread.
        if (transit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            transit.writeToParcel(out, flags)
        }

        if (walking == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            walking.writeToParcel(out, flags)
        }

        if (transitWaiting == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            transitWaiting.writeToParcel(out, flags)
        }

        if (finished == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            finished.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ActiveTripStep> = object : Parcelable.Creator<ActiveTripStep> {
            override fun createFromParcel(parcel: Parcel): ActiveTripStep {
                // Reads in write order: title, then transit, walking, transitWaiting and finished,
                // each built only when its flag is nonzero. A parcel holding a null title makes
                // the !! throw NullPointerException.
                return ActiveTripStep(
                        title = parcel.readString()!!,
                        transit = if (parcel.readInt() == 0) {
                            null
                        } else {
                            ActiveTripStepTransit.CREATOR.createFromParcel(parcel)
                        },
                        walking = if (parcel.readInt() == 0) {
                            null
                        } else {
                            ActiveTripStepWalking.CREATOR.createFromParcel(parcel)
                        },
                        transitWaiting = if (parcel.readInt() == 0) {
                            null
                        } else {
                            ActiveTripStepTransitWaiting.CREATOR.createFromParcel(parcel)
                        },
                        finished = if (parcel.readInt() == 0) {
                            null
                        } else {
                            ActiveTripStepFinished.CREATOR.createFromParcel(parcel)
                        }
                )
            }

            // Parcel uses this to build arrays of steps, and every slot starts as null.
            override fun newArray(size: Int): Array<ActiveTripStep?> = arrayOfNulls(size)
        }
    }
}
