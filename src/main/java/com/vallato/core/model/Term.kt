/*
 * Holds one term record, decoded from JSON through the Moshi @Json names and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in exactly the same order, because a Parcel is read back in sequence. The nested TermText
 * values are written and read through their own parcel methods.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Term(
	@Json(name="key") val key: String,
	@Json(name="type") val type: TermType,
	@Json(name="titleText") val titleText: TermText,
	@Json(name="accepted") val accepted: Boolean,
	@Json(name="acceptedByDefault") val acceptedByDefault: Boolean,
	@Json(name="version") val version: String,
	@Json(name="required") val required: Boolean,
	@Json(name="implicit") val implicit: Boolean,
	@Json(name="title") val title: String,
	@Json(name="descriptionText") val descriptionText: TermText? = null,
	@Json(name="lastActionAtMillis") val lastActionAtMillis: Long? = null,
	@Json(name="lastInteractedVersion") val lastInteractedVersion: String? = null,
	@Json(name="placeholder") val placeholder: String? = null,
	@Json(name="url") val url: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(key)
		// The enum goes in by name and comes back through valueOf, which throws if the stored name
		// matches no TermType constant.
		out.writeString(type.name)
		titleText.writeToParcel(out, flags)
		// Booleans go in as 1 or 0; the reader treats any non-zero value as true.
		out.writeInt(if (accepted) 1 else 0)
		out.writeInt(if (acceptedByDefault) 1 else 0)
		out.writeString(version)
		out.writeInt(if (required) 1 else 0)
		out.writeInt(if (implicit) 1 else 0)
		out.writeString(title)
		
		// A 0 or 1 presence flag comes before the optional text, because the reader must know
		// whether a nested TermText follows.
		if (descriptionText == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			descriptionText.writeToParcel(out, flags)
		}
		
		// writeLong cannot hold null, so the same presence flag marks whether a long follows.
		if (lastActionAtMillis == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeLong(lastActionAtMillis)
		}
		
		// Parcel strings can carry null themselves, so these nullable strings need no flag.
		out.writeString(lastInteractedVersion)
		out.writeString(placeholder)
		out.writeString(url)
	}

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Term> {
            // The reads follow the write order; the !! on the required strings throws
            // NullPointerException if the parcel holds null there.
            override fun createFromParcel(parcel: Parcel) = Term(
				key = parcel.readString()!!,
				type = TermType.valueOf(parcel.readString()!!),
				titleText = TermText.CREATOR.createFromParcel(parcel),
				accepted = parcel.readInt() != 0,
				acceptedByDefault = parcel.readInt() != 0,
				version = parcel.readString()!!,
				required = parcel.readInt() != 0,
				implicit = parcel.readInt() != 0,
				title = parcel.readString()!!,
				descriptionText = if (parcel.readInt() == 0) null else TermText.CREATOR.createFromParcel(parcel),
				lastActionAtMillis = if (parcel.readInt() == 0) null else parcel.readLong(),
				lastInteractedVersion = parcel.readString(),
				placeholder = parcel.readString(),
				url = parcel.readString()
			)
			
            override fun newArray(size: Int): Array<Term?> = arrayOfNulls(size)
        }
    }
}
