/*
 * Holds the top-level support contact data: a list of groups and a list of categories, where each
 * category holds more groups. Writing emits the group count and the groups, then the category
 * count and the categories. Reading walks the same two sections in order. Each nested element
 * writes itself inline with its own writeToParcel, so the whole tree becomes one flat sequence
 * that must be read in exactly this order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SupportContacts(
    @Json(name = "groups") val groups: List<SupportContactGroup>,
    @Json(name = "contactCategories") val contactCategories: List<SupportContactCategory>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(groups.size)
        groups.forEach { it.writeToParcel(out, flags) }
        out.writeInt(contactCategories.size)
        contactCategories.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportContacts> = object :
            Parcelable.Creator<SupportContacts> {
            override fun createFromParcel(parcel: Parcel): SupportContacts {
                var size = parcel.readInt()
                val groups = ArrayList<SupportContactGroup>(size)
                for (i in 0 until size) {
                    groups.add(SupportContactGroup.CREATOR.createFromParcel(parcel))
                }

                // The shared size variable is reassigned only after every group has been read,
                // because only then does the parcel position sit on the category count.
                size = parcel.readInt()
                val contactCategories = ArrayList<SupportContactCategory>(size)
                for (i in 0 until size) {
                    contactCategories.add(SupportContactCategory.CREATOR.createFromParcel(parcel))
                }

                return SupportContacts(groups, contactCategories)
            }

            override fun newArray(size: Int): Array<SupportContacts?> {
                return arrayOfNulls(size)
            }
        }
    }
}
