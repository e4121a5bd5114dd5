/*
 * Carries an optional challenge result string, mapped to JSON for a request body and parcelled as
 * that single string.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SessionCompletionRequest(

    @Json(name = "challengeResult")
    val challengeResult: String? = null

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(challengeResult)
    }

    @Suppress("RemoveExplicitTypeArguments")
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SessionCompletionRequest> {
            // Reads the one string by position into challengeResult, so a null written by
            // writeToParcel comes back as null.
            override fun createFromParcel(source: Parcel) = SessionCompletionRequest(
                source.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<SessionCompletionRequest>(size)
        }
    }
}
