/*
 * Keeps text with an optional UrlPlaceholder, loaded by Moshi from the text and urlPlaceholder
 * keys and carried between Android components as a Parcelable. Its parcel layout is the text, then
 * an int presence flag, then the placeholder only when it is present.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TextWithLink(
  @Json(name = "text") val text: String,
  @Json(name = "urlPlaceholder") val urlPlaceholder: UrlPlaceholder? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(text)
    // Presence flag for the optional placeholder
    if (urlPlaceholder == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      urlPlaceholder.writeToParcel(parcel, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<TextWithLink> {
    /**
     * The flag is read before the placeholder, mirroring writeToParcel. A 0 gives null, and any
     * other value makes UrlPlaceholder read its own fields from the parcel.
     */
    override fun createFromParcel(parcel: Parcel): TextWithLink {
      return TextWithLink(
          parcel.readString()!!,
          if (parcel.readInt() == 0) null else UrlPlaceholder.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<TextWithLink?> {
      return arrayOfNulls(size)
    }
  }
}
