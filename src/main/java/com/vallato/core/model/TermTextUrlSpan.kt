/*
 * Pairs a TextUrlSpan with a term key and parcels them as one record. The span writes its fields
 * first, so createFromParcel must read it back through TextUrlSpan before it reads termKey.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TermTextUrlSpan(
  @Json(name = "textUrlSpan") val textUrlSpan: TextUrlSpan,
  @Json(name = "termKey") val termKey: String
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    textUrlSpan.writeToParcel(parcel, flags)
    parcel.writeString(termKey)
  }

  companion object CREATOR : Parcelable.Creator<TermTextUrlSpan> {
    override fun createFromParcel(parcel: Parcel): TermTextUrlSpan {
      // Any change to the parcel layout of TextUrlSpan shifts the position where termKey is read.
      return TermTextUrlSpan(
          TextUrlSpan.createFromParcel(parcel),
          parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<TermTextUrlSpan?> {
      return arrayOfNulls(size)
    }
  }
}
