/*
 * Holds a start timestamp and a duration in seconds, parceled as a long followed by an int and
 * restored by the creator in that same order.
 */
package com.vallato.ridehailing.options

import android.os.Parcel
import android.os.Parcelable

internal data class OfferCountdown(
  val startTimestamp: Long,
  val durationSeconds: Int
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeLong(startTimestamp)
    out.writeInt(durationSeconds)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<OfferCountdown> = OfferCountdownCreator()
  }

  private class OfferCountdownCreator : Parcelable.Creator<OfferCountdown> {
    override fun createFromParcel(parcel: Parcel): OfferCountdown {
      // Kotlin evaluates named arguments in the order written here, so these reads follow the
      // write order; swapping the two lines would corrupt the values.
      return OfferCountdown(
          startTimestamp = parcel.readLong(),
          durationSeconds = parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<OfferCountdown?> {
      return arrayOfNulls(size)
    }
  }
}
