/*
 * Holds a text with an optional UrlPlaceholder, read from JSON under the Moshi names and passed
 * between Android components as a Parcelable. Writing and reading must keep the same order: the
 * string, then an int flag, then the placeholder's own fields only when the flag is 1.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TermText(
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

  companion object CREATOR : Parcelable.Creator<TermText> {
    override fun createFromParcel(parcel: Parcel): TermText {
      // The flag is read before the placeholder, as writeToParcel wrote it. A 0 gives null and
      // reads nothing more, and the !! throws if the string slot holds null.
      return TermText(
          parcel.readString()!!,
          if (parcel.readInt() == 0) null else UrlPlaceholder.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<TermText?> {
      return arrayOfNulls(size)
    }
  }
}
