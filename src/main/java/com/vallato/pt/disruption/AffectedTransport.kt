/*
 * Holds one transport type's icon id, colour and badges, and writes them to a Parcel by hand so
 * they can travel inside DisruptionModalData. writeToParcel and CREATOR must keep the same order:
 * two strings, a count, then that many badges.
 */
package com.vallato.pt.disruption

import android.os.Parcel
import android.os.Parcelable
import com.vallato.ui.atom.BadgeViewModel

data class AffectedTransport(
  val iconId: String,
  val color: String,
  val badges: List<BadgeViewModel>
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(iconId)
    dest.writeString(color)
    // The count is written first so createFromParcel knows how many badges to read back with
    // List(size).
    dest.writeInt(badges.size)
    badges.forEach {
      dest.writeParcelable(it, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AffectedTransport> = object : Parcelable.Creator<AffectedTransport> {

      override fun createFromParcel(parcel: Parcel): AffectedTransport {
        return AffectedTransport(
          parcel.readString(),
          parcel.readString(),
          List(parcel.readInt()) {
            // This class's loader is used to find BadgeViewModel while reading each badge.
            parcel.readParcelable<BadgeViewModel>(AffectedTransport::class.java.classLoader)
          }
        )
      }

      override fun newArray(size: Int): Array<AffectedTransport?> = arrayOfNulls(size)
    }
  }
}
