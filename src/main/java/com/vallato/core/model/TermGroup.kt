/*
 * Carries a set of term keys with their display text and URL spans, decoded from JSON and passed
 * as a Parcelable, with reads following the write order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TermGroup(
	@Json(name="termKeys") val termKeys: List<String>,
	@Json(name="text") val text: String,
	@Json(name="termTextUrlSpans") val termTextUrlSpans: List<TermTextUrlSpan>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(termKeys)
		out.writeString(text)
		
		// The span count comes first so the reader knows how many spans follow; an empty list
		// writes 0 and reads back empty.
		out.writeInt(termTextUrlSpans.size)
		for (tus in termTextUrlSpans) {
			tus.writeToParcel(out, flags)
		}
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TermGroup> {
            override fun createFromParcel(parcel: Parcel) = TermGroup(
				termKeys = parcel.createStringArrayList()!!,
				text = parcel.readString()!!,
				termTextUrlSpans = (0 until parcel.readInt()).map {
					TermTextUrlSpan.CREATOR.createFromParcel(parcel)
				}
			)
			
            override fun newArray(size: Int): Array<TermGroup?> = arrayOfNulls(size)
        }
    }
}
