/*
 * Holds a server-provided ticket category that Moshi builds from JSON using the @Json names, and
 * lets it travel between Android components inside a Parcel. writeToParcel writes name,
 * originalName, the icon, a count-prefixed run of groups and then the description. CREATOR reads
 * these back in exactly that order, so each reader consumes what its writer produced. Nested
 * IconType and TicketProductGroup values write and read their own data in the same stream.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TicketProductCategory(
        /**
         * What to show in UI. It's localized name provided by server.
         */
        @Json(name = "name")
        val name: String,

        /**
         * Name without localization. Can be used to create other localization.
         */
        @Json(name = "originalName")
        val originalName: String,

        /**
         * Icon type.
         */
        @Json(name = "iconType")
        val iconType: IconType,

        @Json(name = "groups")
        val groups: List<TicketProductGroup>,

        /**
         * What to show in UI.
         */
        @Json(name = "description")
        val description: String? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(originalName)
        iconType.writeToParcel(out, flags)

        // The size goes first so the reader knows how many groups follow; an empty list writes
        // just 0.
        out.writeInt(groups.size)
        for (product in groups) {
            product.writeToParcel(out, flags)
        }

        out.writeString(description)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<TicketProductCategory> {
            override fun createFromParcel(parcel: Parcel): TicketProductCategory {
                val name = parcel.readString()
                val originalName = parcel.readString()
                val icon = IconType.CREATOR.createFromParcel(parcel)

                val sizeProduct = parcel.readInt()
                val productList = ArrayList<TicketProductGroup>(sizeProduct)
                // With sizeProduct 3 the range 0..2 runs three times; with 0 the range 0..-1 is
                // empty and no group is read.
                for (i in 0..sizeProduct - 1) {
                    productList.add(TicketProductGroup.CREATOR.createFromParcel(parcel))
                }

                val description = parcel.readString()
                return TicketProductCategory(name, originalName, icon, productList, description)
            }

            override fun newArray(size: Int): Array<TicketProductCategory?> = arrayOfNulls(size)
        }
    }
}
