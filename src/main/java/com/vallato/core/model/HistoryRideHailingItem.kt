/*
 * Holds one ride-hailing history entry, filled from JSON through the Moshi field names and passed
 * between Android components as a Parcel. writeToParcel writes the fields in a fixed sequence, and
 * CREATOR.createFromParcel reads them back in exactly that sequence, because a Parcel carries no
 * field names. Every nullable nested object, the Long, the enum and the list are preceded by an
 * Int flag, 0 for null and 1 for present. Any change to one side's order or flags must be mirrored
 * on the other.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class HistoryRideHailingItem(
	@Json(name = "id") val id: String,
	@Json(name = "title") val title: String,
	@Json(name = "providerId") val providerId: String,
	@Json(name = "providerName") val providerName: String,
	@Json(name = "providerColor") val providerColor: String,
	@Json(name = "providerIcon") val providerIcon: String,
	@Json(name = "date") val date: String,
	@Json(name = "providerAccentColor") val providerAccentColor: String? = null,
	@Json(name = "start") val start: Location? = null,
	@Json(name = "end") val end: Location? = null,
	@Json(name = "faq") val faq: Faq? = null,
	@Json(name = "supportInfo") val supportInfo: SupportInfo? = null,
	@Json(name = "payment") val payment: HistoryPayment? = null,
	@Json(name = "driverName") val driverName: String? = null,
	@Json(name = "plateNumber") val plateNumber: String? = null,
	@Json(name = "shape") val shape: String? = null,
	@Json(name = "totalTripTimeSeconds") val totalTripTimeSeconds: Long? = null,
	@Json(name = "status") val status: RideHailingBookingStatus? = null,
	@Json(name = "notes") val notes: List<Notes>? = null,
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<HistoryRideHailingItem> {
			override fun createFromParcel(parcel: Parcel): HistoryRideHailingItem {
				// Kotlin evaluates these named arguments in the order written, so their listing
				// order is the read order. The seven leading strings use !!, so a null read there
				// throws.
				return HistoryRideHailingItem(
					id = parcel.readString()!!,
					title = parcel.readString()!!,
					providerId = parcel.readString()!!,
					providerName = parcel.readString()!!,
					providerColor = parcel.readString()!!,
					providerIcon = parcel.readString()!!,
					date = parcel.readString()!!,
					providerAccentColor = parcel.readString(),
					start = if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
					end = if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
					faq = if (parcel.readInt() == 0) null else Faq.CREATOR.createFromParcel(parcel),
					supportInfo = if (parcel.readInt() == 0) null else SupportInfo.CREATOR.createFromParcel(parcel),
					payment = if (parcel.readInt() == 0) null else HistoryPayment.CREATOR.createFromParcel(parcel),
					driverName = parcel.readString(),
					plateNumber = parcel.readString(),
					shape = parcel.readString(),
					totalTripTimeSeconds = if (parcel.readInt() == 0) null else parcel.readLong(),
					status = if (parcel.readInt() == 0) null else RideHailingBookingStatus.valueOf(parcel.readString()!!),
					notes = if (parcel.readInt() == 0) null else mutableListOf<Notes>().apply {
						// After flag 1 comes a count, then that many Notes. A count of 0 yields an
						// empty list rather than null.
						val size = parcel.readInt()
						repeat(size) {
							add(element = Notes.CREATOR.createFromParcel(parcel))
						}
					},
				)
			}

			// Returns an array of the requested size holding only nulls.
			override fun newArray(size: Int): Array<HistoryRideHailingItem?> {
				return arrayOfNulls(size = size)
			}
		}
	}

	/**
	 * 0 means the parcel carries no file descriptors.
	 */
	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		// Strings need no presence flag, since writeString and readString carry null themselves,
		// as with providerAccentColor below.
		out.writeString(id)
		out.writeString(title)
		out.writeString(providerId)
		out.writeString(providerName)
		out.writeString(providerColor)
		out.writeString(providerIcon)
		out.writeString(date)
		out.writeString(providerAccentColor)
		// With flag 1, the nested object appends its own fields right after it. end, faq,
		// supportInfo and payment follow the same pattern.
		if (start == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			start.writeToParcel(out, flags)
		}
		if (end == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			end.writeToParcel(out, flags)
		}
		if (faq == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			faq.writeToParcel(out, flags)
		}
		if (supportInfo == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			supportInfo.writeToParcel(out, flags)
		}
		if (payment == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			payment.writeToParcel(out, flags)
		}
		out.writeString(driverName)
		out.writeString(plateNumber)
		out.writeString(shape)
		// Parcel has no null Long, so a flag precedes the value. For example, 600 is written as 1
		// then 600, and null as a lone 0.
		if (totalTripTimeSeconds == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeLong(totalTripTimeSeconds)
		}
		if (status == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// The enum is stored by name and rebuilt with valueOf. A name with no matching
			// constant throws on read.
			out.writeString(status.name)
		}
		if (notes == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// The size goes before the elements so the reader knows how many Notes to read.
			out.writeInt(notes.size)
			notes.forEach { item ->
				item.writeToParcel(out, flags)
			}
		}
	}
}
