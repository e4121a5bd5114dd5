/*
 * Holds a ride-hailing options payload that Moshi maps from JSON keys, and lets it travel between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle
 * fields in the same order: the option count and then each option, the provider count and then
 * each provider, the duration, and then a presence flag for the optional timeout.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RideHailingOptionsResponse(
	@Json(name = "options") val options: List<RideHailingOption>,
	@Json(name = "providersWithRequirements") val providersWithRequirements: List<ProviderWithRequirements>,
	@Json(name = "offerDurationSeconds") val offerDurationSeconds: Long,
	@Json(name = "offerTimeoutSeconds") val offerTimeoutSeconds: Int? = null
) : Parcelable {

	override fun writeToParcel(out: Parcel, flags: Int) {
		// Each list's size is written before its elements, so the reader knows how many nested
		// records to consume; an empty list writes only 0.
		out.writeInt(options.size)
		for (it in options) {
			it.writeToParcel(out, flags)
		}
		out.writeInt(providersWithRequirements.size)
		for (it in providersWithRequirements) {
			it.writeToParcel(out, flags)
		}
		out.writeLong(offerDurationSeconds)
		// 0 marks a null timeout, and 1 is followed by the value, so a timeout of 30 writes 1 and
		// then 30.
		if (offerTimeoutSeconds == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(offerTimeoutSeconds)
		}
	}

	override fun describeContents(): Int = 0

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<RideHailingOptionsResponse> = object : Parcelable.Creator<RideHailingOptionsResponse> {

			override fun createFromParcel(parcel: Parcel): RideHailingOptionsResponse {
				val optionsCount = parcel.readInt()
				val options = ArrayList<RideHailingOption>(optionsCount)
				for (i in 0 until optionsCount) {
					options.add(RideHailingOption.CREATOR.createFromParcel(parcel))
				}
				val providersCount = parcel.readInt()
				val providersWithRequirements = ArrayList<ProviderWithRequirements>(providersCount)
				for (i in 0 until providersCount) {
					providersWithRequirements.add(ProviderWithRequirements.CREATOR.createFromParcel(parcel))
				}
				// Constructor arguments are evaluated left to right, so the long is read before
				// the timeout flag, matching the write order.
				return RideHailingOptionsResponse(
						options,
						providersWithRequirements,
						parcel.readLong(),
						if (parcel.readInt() == 0) null else parcel.readInt()
				)
			}

			override fun newArray(size: Int): Array<RideHailingOptionsResponse?> {
				return arrayOfNulls(size)
			}
		}
	}
}
