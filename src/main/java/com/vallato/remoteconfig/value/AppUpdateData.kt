/*
 * Holds the minimum required version and an optional maximum SDK level read from config. It writes
 * them to a Parcel by hand, using a fixed field order.
 */
package com.vallato.remoteconfig.value

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AppUpdateData(
    val minRequiredVersion: Long,
    val maxSdkVersion: Int?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(minRequiredVersion)
        // The nullable Int is written as a 0/1 presence flag, and the value follows only when it
        // is present: null writes just 0, while 28 writes 1 and then 28.
        if (maxSdkVersion == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(maxSdkVersion)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppUpdateData> {
            // Reads the fields in the same order that writeToParcel wrote them, with the flag
            // before the value; changing one side alone shifts every later read.
            override fun createFromParcel(p: Parcel) = AppUpdateData(
                    minRequiredVersion = p.readLong(),
                    maxSdkVersion = if (p.readInt() == 0) null else p.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<AppUpdateData?>(size)
        }
    }
}
