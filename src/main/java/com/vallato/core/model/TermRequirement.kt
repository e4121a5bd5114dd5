/*
 * Wraps a list of Term records as a Parcelable. The list is stored as its size followed by each
 * term's parcel data, and is read back in the same way.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TermRequirement(
	@Json(name="terms") val terms: List<Term>
) : Parcelable {
	override
	fun describeContents(): Int = 0

	override
	fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(terms.size)
		for (t in terms) {
			t.writeToParcel(out, flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<TermRequirement> {
			override
			fun createFromParcel(parcel: Parcel) = TermRequirement(
					terms = (0 until parcel.readInt()).map {
						Term.CREATOR.createFromParcel(parcel)
					}
				)

			override
			fun newArray(size: Int): Array<TermRequirement?> = arrayOfNulls(size)
		}
	}
}
