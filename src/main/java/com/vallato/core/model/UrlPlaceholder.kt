/*
 * Pairs a display text with a URL and passes both through a Parcel as two strings, text first.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UrlPlaceholder(
    @Json(name = "text") val text: String,
    @Json(name = "url") val url: String,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(text)
    out.writeString(url)
  }

  companion object CREATOR : Parcelable.Creator<UrlPlaceholder> {
    override fun createFromParcel(parcel: Parcel): UrlPlaceholder {
      // Both fields are non-null, so !! throws if either string read back is null.
      return UrlPlaceholder(parcel.readString()!!, parcel.readString()!!)
    }

      override fun newArray(size: Int): Array<UrlPlaceholder?> = kotlin.arrayOfNulls(size)
  }
}
