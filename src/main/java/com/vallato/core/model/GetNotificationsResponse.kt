/*
 * Wraps a list of notifications from JSON for passing through a Parcel. The list is written as a
 * count followed by each notification. createFromParcel rebuilds it by reading that count and
 * calling Notification.CREATOR once per entry, in the same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GetNotificationsResponse(
    @Json(name = "notifications")
    val notifications: List<Notification>
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count prefix tells the reader how many entries to pull. An empty list writes just 0
        // and reads back as an empty list.
        out.writeInt(notifications.size)
        for (notification in notifications) {
            notification.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetNotificationsResponse> =
            object : Parcelable.Creator<GetNotificationsResponse> {
                override fun createFromParcel(parcel: Parcel): GetNotificationsResponse {
                    return GetNotificationsResponse(
                        parcel.readInt().let { size ->
                            MutableList(
                                size
                            ) { Notification.CREATOR.createFromParcel(parcel) }
                        }
                    )
                }

                override fun newArray(size: Int): Array<GetNotificationsResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
