/*
 * Parcelable pair of non-null strings, written key first and then value. StoredEvent calls its
 * writeToParcel and createFromParcel directly to embed parameters inline.
 */
package com.vallato.diagnose

import android.os.Parcel
import android.os.Parcelable

data class StoredParam(
    val key: String,
    val value: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<StoredParam> {
        /**
         * A null string at either position fails its !! assertion.
         */
        override fun createFromParcel(parcel: Parcel) = StoredParam(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<StoredParam?> = arrayOfNulls(size)
    }
}
