/*
 * Carries a subscribe button's title and its enabled state, both mapped from JSON keys. In a
 * parcel they are written as a string followed by an int.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SubscribeButton(

        @Json(name = "title") val title: String,
        @Json(name = "isEnabled") val isEnabled: Boolean

) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // The boolean is stored as an int, 1 for true and 0 for false. createFromParcel treats any
        // nonzero value as true.
        out.writeInt(if (isEnabled) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SubscribeButton> = object : Parcelable.Creator<SubscribeButton> {

            override fun createFromParcel(parcel: Parcel): SubscribeButton {
                return SubscribeButton(parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SubscribeButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
