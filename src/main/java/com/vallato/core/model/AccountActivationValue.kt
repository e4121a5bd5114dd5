/*
 * Groups a title, a subtitle and a list of AccountActivationItem entries as one Moshi-parsed value
 * and flattens the whole tree into one Parcel. writeToParcel and createFromParcel must keep the
 * same order. Each item's fields follow the count directly, with no per-item marker, and
 * AccountActivationItem's creator reads them back from the same stream.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AccountActivationValue(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "items") val items: List<AccountActivationItem>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // Items are written as a count followed by each item's fields
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AccountActivationValue> {
        override fun createFromParcel(parcel: Parcel): AccountActivationValue {
            val title = parcel.readString()!!
            val subtitle = parcel.readString()!!
            val count = parcel.readInt()
            // A count of 0 gives an empty list and skips the loop. A negative count from a damaged
            // parcel makes this ArrayList constructor throw.
            val items = ArrayList<AccountActivationItem>(count)
            var index = 0
            while (index != count) {
                items.add(AccountActivationItem.CREATOR.createFromParcel(parcel))
                index++
            }
            return AccountActivationValue(title, subtitle, items)
        }

        override fun newArray(size: Int): Array<AccountActivationValue?> {
            return arrayOfNulls(size)
        }
    }
}
