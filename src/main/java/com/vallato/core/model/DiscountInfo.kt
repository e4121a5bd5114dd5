/*
 * Holds a single Double multiplier from the JSON key multiplier and parcels it as one double, so
 * writeToParcel and createFromParcel each handle exactly one value.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DiscountInfo(

	@param:Json(name = "multiplier")
	val multiplier: Double
) : Parcelable {
	companion object {
		@JvmField
        val CREATOR: Parcelable.Creator<DiscountInfo> = object : Parcelable.Creator<DiscountInfo> {
            override fun createFromParcel(parcelIn: Parcel): DiscountInfo {
                // Reads back the one double that writeToParcel stores, so the two methods must
                // stay in step if fields are added.
                return DiscountInfo(parcelIn.readDouble())
            }

            override fun newArray(size: Int): Array<DiscountInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

	override fun describeContents(): Int {
        return 0
    }

	override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(multiplier)
    }
}
