/*
 * Holds one labelled money line of a vehicle offer breakdown. Moshi maps it from JSON field names,
 * and Android passes it between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must walk the six fields in the same order. Each nullable non-string
 * field is preceded by an int flag so the reader knows whether a value follows.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class BreakdownItem(
    @Json(name = "type")
    val type: VehicleOfferBreakdownItemType? = null,
    @Json(name = "titleText")
    val titleText: String? = null,
    @Json(name = "subtitleText")
    val subtitleText: String? = null,
    @Json(name = "explanation")
    val explanation: String? = null,
    @Json(name = "amount")
    val amount: Double? = null,
    @Json(name = "currency")
    val currency: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * With type null and amount 12.5, the parcel holds int 0, the three texts, int 1, the double
     * 12.5, then currency. Strings need no flag because writeString accepts null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (type == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
        dest.writeString(titleText)
        dest.writeString(subtitleText)
        dest.writeString(explanation)
        if (amount == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(amount)
        }
        dest.writeString(currency)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BreakdownItem> = object : Parcelable.Creator<BreakdownItem> {
            override fun createFromParcel(source: Parcel): BreakdownItem {
                return BreakdownItem(
                    if (source.readInt() == 0) null else VehicleOfferBreakdownItemType.valueOf(source.readString()),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<BreakdownItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
