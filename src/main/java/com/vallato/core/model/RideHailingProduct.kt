/*
 * Describes one ride-hailing product that Moshi maps from JSON, and writes it to or rebuilds it
 * from a Parcel. The creator reads values in exactly the order writeToParcel writes them. The
 * nullable strings and the string list rely on Parcel's own null handling rather than a separate
 * flag.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RideHailingProduct(
	@Json(name = "id") val id: String,
	@Json(name = "providerId") val providerId: String,
	@Json(name = "displayName") val displayName: String,
	@Json(name = "isSharedRide") val isSharedRide: Boolean,
	@Json(name = "description") val description: String? = null,
	@Json(name = "seatCount") val seatCount: Int? = null,
	@Json(name = "pricingTitle") val pricingTitle: String? = null,
	@Json(name = "pricingDetails") val pricingDetails: String? = null,
	@Json(name = "pricingDescription") val pricingDescription: String? = null,
	@Json(name = "howItWorks") val howItWorks: List<String>? = null,
	@Json(name = "operationRestrictions") val operationRestrictions: OperationRestrictions? = null
) : Parcelable {

	override fun writeToParcel(out: Parcel, flags: Int) {
		with(out) {
			writeString(id)
			writeString(providerId)
			writeString(displayName)
			// The boolean travels as an int, 1 for true and 0 for false, and the reader treats any
			// non-zero value as true.
			writeInt(if (isSharedRide) 1 else 0)
			writeString(description)
			// A nullable Int cannot carry null as a plain int, so a presence flag comes first; a
			// seatCount of 4 writes 1 and then 4, while null writes only 0.
			if (seatCount == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(seatCount)
			}
			writeString(pricingTitle)
			writeString(pricingDetails)
			writeString(pricingDescription)
			writeStringList(howItWorks)
			// The nested restrictions object uses the same flag, and on read its own creator
			// consumes its fields only when the flag is non-zero.
			if (operationRestrictions == null) {
				writeInt(0)
			} else {
				writeInt(1)
				operationRestrictions.writeToParcel(out, flags)
			}
		}
	}

	override fun describeContents(): Int = 0

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<RideHailingProduct> = object : Parcelable.Creator<RideHailingProduct> {

			override fun createFromParcel(parcel: Parcel): RideHailingProduct {
				// The first three strings are asserted with !!, so a null id, providerId or
				// displayName in the parcel throws NullPointerException while the product is being
				// rebuilt.
				return RideHailingProduct(
						parcel.readString()!!,
						parcel.readString()!!,
						parcel.readString()!!,
						parcel.readInt() != 0,
						parcel.readString(),
						if (parcel.readInt() == 0) null else parcel.readInt(),
						parcel.readString(),
						parcel.readString(),
						parcel.readString(),
						parcel.createStringArrayList(),
						if (parcel.readInt() == 0) null else OperationRestrictions.CREATOR.createFromParcel(parcel)
				)
			}

			override fun newArray(size: Int): Array<RideHailingProduct?> {
				return arrayOfNulls(size)
			}
		}
	}
}
