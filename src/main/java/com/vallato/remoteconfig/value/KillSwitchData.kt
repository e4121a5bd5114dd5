/*
 * Carries an app name and an app URL from config and writes both to a Parcel as two strings.
 */
package com.vallato.remoteconfig.value

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class KillSwitchData(
    val appName: String,
    val appUrl: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(appName)
        out.writeString(appUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KillSwitchData> {
            // Reads appName and then appUrl in write order; swapping either side would quietly
            // exchange the two fields.
            override fun createFromParcel(p: Parcel) = KillSwitchData(
                    appName = p.readString(),
                    appUrl = p.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<KillSwitchData?>(size)
        }
    }
}
