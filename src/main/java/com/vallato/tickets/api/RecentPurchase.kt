/*
 * Holds one recent purchase: a product group, a product, a search flag and optional from and to
 * stops. Moshi maps it to JSON and Android passes it between components as a Parcelable.
 * writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.vallato.tickets.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.vallato.core.model.Stop
import com.vallato.core.model.TicketProduct
import com.vallato.core.model.TicketProductGroup
import com.squareup.moshi.Json

@Keep
data class RecentPurchase(
    @Json(name = "group") val group: TicketProductGroup,
    @Json(name = "product") val product: TicketProduct,
    @Json(name = "fromSearch") val fromSearch: Boolean,
    @Json(name = "from") val from: Stop? = null,
    @Json(name = "to") val to: Stop? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(group, flags)
        out.writeParcelable(product, flags)
        // The Boolean is written as 1 or 0. A null from or to is written by writeParcelable as a
        // null marker and read back as null.
        out.writeInt(if (fromSearch) 1 else 0)
        out.writeParcelable(from, flags)
        out.writeParcelable(to, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecentPurchase> = object : Parcelable.Creator<RecentPurchase> {

            override fun createFromParcel(parcel: Parcel): RecentPurchase {
                // Fields are read in write order. The two leading !! throw if the group or product
                // read back null, and any nonzero int counts as true.
                return RecentPurchase(
                    parcel.readParcelable(RecentPurchase::class.java.classLoader)!!,
                    parcel.readParcelable(RecentPurchase::class.java.classLoader)!!,
                    parcel.readInt() != 0,
                    parcel.readParcelable(RecentPurchase::class.java.classLoader),
                    parcel.readParcelable(RecentPurchase::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<RecentPurchase?> = arrayOfNulls(size)
        }
    }
}
