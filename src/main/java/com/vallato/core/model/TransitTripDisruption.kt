/*
 * Holds a trip's list of Disruption values, read from JSON through Moshi and passed between
 * Android components as a Parcelable. The parcel form is the element count followed by each
 * element in list order, so the CREATOR must read them in the same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TransitTripDisruption(
    @Json(name = "disruptions") val disruptions: List<Disruption>
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // The count goes first so the reader knows how many elements to read; an empty list writes
    // only 0.
    out.writeInt(this.disruptions.size)
    this.disruptions.forEach { it.writeToParcel(out, flags) }
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<TransitTripDisruption> {
      override fun createFromParcel(parcel: Parcel): TransitTripDisruption = TransitTripDisruption(
          mutableListOf<Disruption>().apply {
            // The count is read once as the range end, and each pass reads one Disruption from the
            // parcel's current position.
            for (i in 0 until parcel.readInt()) {
              add(Disruption.CREATOR.createFromParcel(parcel))
            }
          }
      )

      override fun newArray(size: Int): Array<TransitTripDisruption?> = arrayOfNulls(size)
    }
  }
}
