/*
 * Carries everything the disruption modal shows and writes it to a Parcel by hand.
 * createFromParcel must read fields in exactly the order writeToParcel writes them, so any new
 * field goes in the same place in both.
 */
package com.vallato.pt.disruption

import android.os.Parcel
import android.os.Parcelable
import com.vallato.core.model.DisruptionSeverity

data class DisruptionModalData(
  val severity: DisruptionSeverity,
  val fromTime: String,
  val affectedTransports: List<AffectedTransport>,
  val eventId: String?,
  val title: String?,
  val description: String?,
  val toTime: String?
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Severity is written as its enum name and restored with valueOf, which throws if the name has
    // no matching constant.
    dest.writeString(severity.name)
    dest.writeString(fromTime)
    dest.writeInt(affectedTransports.size)
    // Each transport is written inline through its own writeToParcel, with no class name, after
    // the count.
    affectedTransports.forEach { it.writeToParcel(dest, flags) }
    // The four nullable strings come last, in this order.
    dest.writeString(eventId)
    dest.writeString(title)
    dest.writeString(description)
    dest.writeString(toTime)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DisruptionModalData> =
      object : Parcelable.Creator<DisruptionModalData> {

        override fun createFromParcel(parcel: Parcel): DisruptionModalData {
          return DisruptionModalData(
            DisruptionSeverity.valueOf(parcel.readString()),
            parcel.readString(),
            List(parcel.readInt()) {
              // This calls AffectedTransport's CREATOR directly to match the inline writes.
              AffectedTransport.CREATOR.createFromParcel(parcel)
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
          )
        }

        override fun newArray(size: Int): Array<DisruptionModalData?> = arrayOfNulls(size)
      }
  }
}
