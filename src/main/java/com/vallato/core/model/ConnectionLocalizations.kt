/*
 * Carries optional display texts for a connection: title, body, notes and button title. Moshi
 * decodes it from JSON, and Android components pass it as a Parcelable.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ConnectionLocalizations(
  @Json(name = "title")
  val title: String? = null,
  @Json(name = "body")
  val body: String? = null,
  @Json(name = "notes")
  val notes: String? = null,
  @Json(name = "buttonTitle")
  val buttonTitle: String? = null
) : Parcelable  {
  override fun describeContents(): Int = 0

  /**
   * Parcel.writeString accepts null, so no presence flag is needed. The four strings are written
   * in a fixed order that createFromParcel reads back one for one, and a null comes back as null.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.title)
    dest.writeString(this.body)
    dest.writeString(this.notes)
    dest.writeString(this.buttonTitle)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ConnectionLocalizations> =
        object : Parcelable.Creator<ConnectionLocalizations> {
          override fun createFromParcel(source: Parcel): ConnectionLocalizations =
              ConnectionLocalizations(
                  title = source.readString(),
                  body = source.readString(),
                  notes = source.readString(),
                  buttonTitle = source.readString()         )

          override fun newArray(size: Int): Array<ConnectionLocalizations?> = arrayOfNulls(size)
        }
  }
}
