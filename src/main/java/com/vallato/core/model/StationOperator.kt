/*
 * Holds an operator's id and optional icon, mapped from JSON by Moshi through the @Json names and
 * passed between Android components as a Parcelable. writeToParcel writes id then icon, and
 * CREATOR reads them back in that same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class StationOperator(
    @Json(name = "id") val id: String,
    @Json(name = "icon") val icon: String? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StationOperator> {
            override fun createFromParcel(parcel: Parcel): StationOperator {
                // The !! throws if the slot read for id holds null.
                return StationOperator(
                    id = parcel.readString()!!,
                    icon = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<StationOperator?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(icon)
    }
}
