/*
 * Describes a link URL over a span of text given by start and end offsets, and parcels it as a
 * string followed by two ints. The reader takes them back in the same order, so swapping the
 * rangeStart and rangeEnd writes would mix them up.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TextUrlSpan(
  @Json(name = "url") val url: String,
  @Json(name = "rangeStart") val rangeStart: Int,
  @Json(name = "rangeEnd") val rangeEnd: Int
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(url)
    parcel.writeInt(rangeStart)
    parcel.writeInt(rangeEnd)
  }

  companion object CREATOR : Parcelable.Creator<TextUrlSpan> {
    /**
     * TermTextUrlSpan calls this directly and relies on it reading exactly these three values.
     */
    override fun createFromParcel(parcel: Parcel): TextUrlSpan {
      return TextUrlSpan(
          parcel.readString()!!,
          parcel.readInt(),
          parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<TextUrlSpan?> {
      return arrayOfNulls(size)
    }
  }
}
