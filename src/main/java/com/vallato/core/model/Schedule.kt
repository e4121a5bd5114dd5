/*
 * Describes a schedule for one transport, with id, name, colour and a nested Transport, plus
 * optional long name, text colour and transport type. Moshi fills it from JSON, and the parcel
 * layout is the fields in declaration order with the Transport written inline through its own
 * writer.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Schedule(
  @Json(name = "id") val id: String,
  @Json(name = "name") val name: String,
  @Json(name = "color") val color: String,
  @Json(name = "transport") val transport: Transport,
  @Json(name = "transportId") val transportId: String,
  @Json(name = "longName") val longName: String? = null,
  @Json(name = "textColor") val textColor: String? = null,
  @Json(name = "transportType") val transportType: String? = null
) : Parcelable {
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(name)
    out.writeString(color)
    // Transport's fields go straight into this parcel, so Transport.CREATOR must read back exactly
    // what it writes here, or every field after it is misread.
    transport.writeToParcel(out, flags)
    out.writeString(transportId)
    // These three may be null, and writeString stores null, so the reader takes them back without
    // !!.
    out.writeString(longName)
    out.writeString(textColor)
    out.writeString(transportType)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Schedule> = object : Parcelable.Creator<Schedule> {
      override fun createFromParcel(parcel: Parcel): Schedule {
        // The reading order must match the writes: three required strings, the Transport,
        // transportId, then the three optional strings.
        return Schedule(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, Transport.CREATOR.createFromParcel(parcel), parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<Schedule?> {
        return arrayOfNulls(size)
      }
    }
  }
}
