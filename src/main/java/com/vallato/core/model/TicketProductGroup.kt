/*
 * Holds one ticket product group from the server, parsed by Moshi and passed through a Parcel.
 * writeToParcel emits id, name, originalName, description, the icon, the popular flag as an int, a
 * count-prefixed list of products and the optional suffix. CREATOR reads them back in identical
 * order and hands the icon and each product to their own CREATOR. TicketProductCategory writes its
 * groups through this writer, so the whole category tree shares one Parcel stream.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TicketProductGroup(
        @Json(name = "id")
        val id: String,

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
         * What to show in UI.
         */
        @Json(name = "description")
        val description: String,

        /**
         * Icon type.
         */
        @Json(name = "iconType")
        val iconType: IconType,

        @Json(name = "isPopular")
        val isPopular: Boolean,

        @Json(name = "products")
        val products: List<TicketProduct>,

        /**
         * What to show in UI. It's localized suffix provided by server.
         */
        @Json(name = "suffix")
        val suffix: String? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(originalName)
        out.writeString(description)
        iconType.writeToParcel(out, flags)
        // isPopular goes out as 1 or 0, and the reader turns any nonzero value back into true.
        out.writeInt(if (isPopular) 1 else 0)

        // Writing the count before the products lets createFromParcel size its ArrayList and loop
        // exactly that many times; two products give the int 2 followed by two product records.
        out.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(out, flags)
        }

        // suffix is written last, so it must also stay the last value read; writeString also
        // accepts null for a missing suffix.
        out.writeString(suffix)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<TicketProductGroup> {
            override fun createFromParcel(parcel: Parcel): TicketProductGroup {
                val id = parcel.readString()
                val name = parcel.readString()
                val originalName = parcel.readString()
                val description = parcel.readString()
                val iconType = IconType.CREATOR.createFromParcel(parcel)
                val popular = parcel.readInt() != 0

                val sizeProduct = parcel.readInt()
                val productList = ArrayList<TicketProduct>(sizeProduct)
                for (i in 0..sizeProduct - 1) {
                    productList.add(TicketProduct.CREATOR.createFromParcel(parcel))
                }

                val suffix = parcel.readString()
                return TicketProductGroup(id, name, originalName, description, iconType, popular, productList, suffix)
            }

            override fun newArray(size: Int): Array<TicketProductGroup?> = arrayOfNulls(size)
        }
    }
}
