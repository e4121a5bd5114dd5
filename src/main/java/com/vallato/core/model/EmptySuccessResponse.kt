/*
 * Models a response whose only content is a success flag, mapped from JSON by Moshi and able to
 * pass through a Parcel as a single int.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class EmptySuccessResponse(
    @Json(name = "success") val success: Boolean
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EmptySuccessResponse> = object : Parcelable.Creator<EmptySuccessResponse> {
            override fun createFromParcel(source: Parcel): EmptySuccessResponse = EmptySuccessResponse(source)
            override fun newArray(size: Int): Array<EmptySuccessResponse?> = arrayOfNulls(size)
        }
    }

    /**
     * Any nonzero int reads as true. writeToParcel only writes 1 or 0, so true and false survive
     * the round trip.
     */
    private constructor(source: Parcel) : this(source.readInt() != 0)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) { writeInt(if (success) 1 else 0) }
    }
}
