/*
 * Holds a key/value pair of strings read from JSON and sent through a Parcel. writeToParcel writes
 * key then value, and CREATOR reads them back positionally in that order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class HistorySubscriptionBenefit(
	@Json(name = "key") val key: String,
	@Json(name = "value") val value: String,
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<HistorySubscriptionBenefit> {
			override fun createFromParcel(parcel: Parcel): HistorySubscriptionBenefit {
				// The first read string becomes key and the second becomes value. !! throws if
				// either is null.
				return HistorySubscriptionBenefit(parcel.readString()!!, parcel.readString()!!)
			}

			override fun newArray(size: Int): Array<HistorySubscriptionBenefit?> {
				return arrayOfNulls(size = size)
			}
		}
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(key)
		out.writeString(value)
	}
}
