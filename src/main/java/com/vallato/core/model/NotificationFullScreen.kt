/*
 * Wraps the list of screens a full-screen notification shows, read from JSON and parcelled for
 * passing between Android components.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class NotificationFullScreen(
    @Json(name = "screens")
    val screens: List<NotificationScreen>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so the reader knows how many screens to read, since each screen
        // writes itself inline with no delimiter; an empty list writes only 0.
        out.writeInt(screens.size)
        screens.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationFullScreen> {
            override fun createFromParcel(parcel: Parcel) = NotificationFullScreen(
                mutableListOf<NotificationScreen>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(NotificationScreen.CREATOR.createFromParcel(parcel))
                    }
                }
            )

            override fun newArray(size: Int): Array<NotificationFullScreen?> = arrayOfNulls(size)
        }
    }
}
