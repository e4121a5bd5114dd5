/*
 * Holds a labelled list of SupportContact entries and flattens it into a Parcel as the label, the
 * contact count, then each contact in list order. createFromParcel rebuilds the list by calling
 * SupportContact.CREATOR once per counted entry, so this layout depends on SupportContact writing
 * and reading exactly the same fields.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SupportContactGroup(
    @Json(name = "label") val label: String,
    @Json(name = "contacts") val contacts: List<SupportContact>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeInt(contacts.size)
        contacts.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportContactGroup> = object : Parcelable.Creator<SupportContactGroup> {
            override fun createFromParcel(parcel: Parcel): SupportContactGroup {
                val label = parcel.readString()!!
                val contactsSize = parcel.readInt()
                // Sized to the stored count; with a count of 3 the loop reads three contacts back
                // to back and keeps their original order.
                val contacts = ArrayList<SupportContact>(contactsSize)
                for (i in 0 until contactsSize) {
                    contacts.add(SupportContact.CREATOR.createFromParcel(parcel))
                }

                return SupportContactGroup(label, contacts)
            }

            override fun newArray(size: Int): Array<SupportContactGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
