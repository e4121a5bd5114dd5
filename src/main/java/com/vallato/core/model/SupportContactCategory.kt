/*
 * Holds a labelled category of contact groups with an optional description, built from JSON and
 * passed through Parcels. The parcel layout is label, group count, each group written inline by
 * SupportContactGroup.writeToParcel, then description. createFromParcel reads in that same
 * sequence and hands each group to SupportContactGroup.CREATOR.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SupportContactCategory(
    @Json(name = "label") val label: String,
    @Json(name = "groups") val groups: List<SupportContactGroup>,
    @Json(name = "description") val description: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        // The count must come before the groups so the reader knows how many to consume: with two
        // groups the loop runs twice and then reads the description, and an empty list writes 0 so
        // the loop is skipped.
        out.writeInt(groups.size)
        groups.forEach { it.writeToParcel(out, flags) }
        out.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportContactCategory> = object :
            Parcelable.Creator<SupportContactCategory> {
            override fun createFromParcel(parcel: Parcel): SupportContactCategory {
                val label = parcel.readString()!!
                val groupsSize = parcel.readInt()
                val groups = ArrayList<SupportContactGroup>(groupsSize)
                for (i in 0 until groupsSize) {
                    groups.add(SupportContactGroup.CREATOR.createFromParcel(parcel))
                }
                val description = parcel.readString()

                return SupportContactCategory(label, groups, description)
            }

            override fun newArray(size: Int): Array<SupportContactCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
