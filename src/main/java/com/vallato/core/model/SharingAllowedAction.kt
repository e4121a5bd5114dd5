/*
 * Describes one booking action the server allows, plus an optional booking status and optional
 * localized texts. Moshi reads it from JSON by the annotated names, and it is passed between
 * Android components as a Parcelable. writeToParcel and createFromParcel must mirror each other:
 * first the action's enum name, then for each nullable field a 0/1 presence int, followed by the
 * value only when that int is 1.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SharingAllowedAction constructor(
  @Json(name = "action") val action: SharingBookingAction,
  @Json(name = "bookingStatus") val bookingStatus: SharingBookingStatus? = null,
  @Json(name = "actionLocalizations") val actionLocalizations: ActionLocalizations? = null
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Enums travel by name, so createFromParcel rebuilds them with valueOf.
    dest.writeString(action.name)
    if (bookingStatus == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeString(bookingStatus.name)
    }
    // The localizations write themselves into the same parcel, so ActionLocalizations.CREATOR must
    // read back exactly what its writeToParcel wrote.
    if (actionLocalizations == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      actionLocalizations.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SharingAllowedAction> = object :
      Parcelable.Creator<SharingAllowedAction> {
      override fun createFromParcel(source: Parcel): SharingAllowedAction {
        return SharingAllowedAction(
          SharingBookingAction.valueOf(source.readString()!!),
          if (source.readInt() == 0) null else SharingBookingStatus.valueOf(source.readString()!!),
          if (source.readInt() == 0) null else ActionLocalizations.CREATOR.createFromParcel(source)
        )
      }

      override fun newArray(size: Int): Array<SharingAllowedAction?> {
        return arrayOfNulls(size)
      }
    }
  }
}
