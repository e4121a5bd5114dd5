/*
 * Holds three optional title strings for an action, its setup and its login. Moshi parses them
 * from JSON, and they pass through a Parcel as nullable strings.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ActionLocalizations(
    @Json(name = "actionTitle") val actionTitle: String? = null,
    @Json(name = "setupActionTitle") val setupActionTitle: String? = null,
    @Json(name = "loginActionTitle") val loginActionTitle: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionTitle)
        parcel.writeString(setupActionTitle)
        parcel.writeString(loginActionTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionLocalizations> {
        override fun createFromParcel(parcel: Parcel): ActionLocalizations {
            // The reads must follow the write order exactly because Parcel values carry no names,
            // so swapping two reads would silently swap the titles.
            return ActionLocalizations(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ActionLocalizations?> {
            return arrayOfNulls(size)
        }
    }
}
