/*
 * Holds the actions allowed on a sharing booking and optional requirement flags: location, photo,
 * licence and helmet confirmations, and paid reservation. Moshi decodes these from JSON, and the
 * object moves across Android Parcels. writeToParcel writes a count and each nested
 * SharingAllowedAction, then, for every nullable Boolean, a presence int and, when present, 1 or
 * 0. createFromParcel reads in exactly that order, so adding, removing or reordering a field means
 * changing both methods together.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SharingBookingOptions constructor(
  @Json(name = "allowedActions") val allowedActions: List<SharingAllowedAction>,
  @Json(name = "requiresLocationOnCreateBooking") val requiresLocationOnCreateBooking: Boolean? = null,
  @Json(name = "requiresLocationOnFinishBooking") val requiresLocationOnFinishBooking: Boolean? = null,
  @Json(name = "requiresPhotoOnFinishBooking") val requiresPhotoOnFinishBooking: Boolean? = null,
  @Json(name = "requiresDriverLicenseConfirmationForLegalReasons") val requiresDriverLicenseConfirmationForLegalReasons: Boolean? = null,
  @Json(name = "requiresHelmetConfirmationForLegalReasons") val requiresHelmetConfirmationForLegalReasons: Boolean? = null,
  @Json(name = "paidReservation") val paidReservation: Boolean? = null,
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The count goes first so the reader knows how many nested actions to decode before the flags
    // start; an empty list writes just 0.
    dest.writeInt(allowedActions.size)
    allowedActions.forEach { it.writeToParcel(dest, flags) }
    // Each nullable Boolean takes one int for null (0) or two ints otherwise: true writes 1 then
    // 1, false writes 1 then 0.
    if (requiresLocationOnCreateBooking == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (requiresLocationOnCreateBooking) 1 else 0)
    }
    if (requiresLocationOnFinishBooking == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (requiresLocationOnFinishBooking) 1 else 0)
    }
    if (requiresPhotoOnFinishBooking == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (requiresPhotoOnFinishBooking) 1 else 0)
    }
    if (requiresDriverLicenseConfirmationForLegalReasons == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (requiresDriverLicenseConfirmationForLegalReasons) 1 else 0)
    }
    if (requiresHelmetConfirmationForLegalReasons == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (requiresHelmetConfirmationForLegalReasons) 1 else 0)
    }
    if (paidReservation == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (paidReservation) 1 else 0)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SharingBookingOptions> = object :
      Parcelable.Creator<SharingBookingOptions> {
      override fun createFromParcel(source: Parcel): SharingBookingOptions {
        val size = source.readInt()
        // Pre-sized to the written count; with a count of 0, repeat does nothing and the list
        // stays empty.
        val allowedActions = ArrayList<SharingAllowedAction>(size)
        repeat(size) {
          allowedActions.add(SharingAllowedAction.CREATOR.createFromParcel(source))
        }
        // Arguments follow the write order of the six flags; each one reads the presence int first
        // and the value int only when it is nonzero.
        return SharingBookingOptions(
          allowedActions,
          if (source.readInt() == 0) null else source.readInt() != 0,
          if (source.readInt() == 0) null else source.readInt() != 0,
          if (source.readInt() == 0) null else source.readInt() != 0,
          if (source.readInt() == 0) null else source.readInt() != 0,
          if (source.readInt() == 0) null else source.readInt() != 0,
          if (source.readInt() == 0) null else source.readInt() != 0
        )
      }

      override fun newArray(size: Int): Array<SharingBookingOptions?> {
        return arrayOfNulls(size)
      }
    }
  }
}
