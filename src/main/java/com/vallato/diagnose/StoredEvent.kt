/*
 * Parcelable named event with an ordered list of key/value parameters. It writes the name, then
 * the parameter count, then each parameter inline, and reads them back in that same order.
 */
package com.vallato.diagnose

import android.os.Parcel
import android.os.Parcelable

data class StoredEvent(
    val name: String,
    val params: List<StoredParam>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(params.size)
        params.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<StoredEvent> {
        /**
         * Reads the count first and then exactly that many parameters; a null name fails the !!
         * assertion.
         */
        override fun createFromParcel(parcel: Parcel) = StoredEvent(
            parcel.readString()!!,
            mutableListOf<StoredParam>().also { list ->
                repeat(parcel.readInt()) { list.add(StoredParam.createFromParcel(parcel)) }
            }
        )

        override fun newArray(size: Int): Array<StoredEvent?> = arrayOfNulls(size)
    }
}
