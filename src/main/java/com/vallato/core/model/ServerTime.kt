/*
 * Wraps a single JSON-mapped millisecond timestamp and parcels it as one long, which the creator
 * reads back unchanged.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ServerTime(
    @Json(name = "currentTimeMillis")
    val currentTimeMillis: Long) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This long is the only value written, so createFromParcel reads exactly one long and
        // nothing more.
        dest.writeLong(currentTimeMillis)
    }

    @Suppress("RemoveExplicitTypeArguments")
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ServerTime> {
            override fun createFromParcel(source: Parcel) =
                ServerTime(currentTimeMillis = source.readLong())
            override fun newArray(size: Int) = arrayOfNulls<ServerTime>(size)
        }
    }
}
