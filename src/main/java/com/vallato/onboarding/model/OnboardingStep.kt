/*
 * Holds one onboarding step: a name, an image and an optional title and subtitle resource. The
 * step is written into a Parcel field by field. writeToParcel and createFromParcel must handle the
 * same fields in the same order.
 */
package com.vallato.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class OnboardingStep(
    val name: String,
    @DrawableRes val image: Int,
    @StringRes val title: Int?,
    @StringRes val subtitle: Int?
) : Parcelable {

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.apply {
      writeString(name)
      writeInt(image)
      // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
      if (title == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(title)
      }
      if (subtitle == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(subtitle)
      }
    }
  }

  override fun describeContents() = 0

  companion object CREATOR : Parcelable.Creator<OnboardingStep> {
    /**
     * Reads fields in write order, and reads the value only after a nonzero presence flag. A null
     * name makes the !! throw.
     */
    override fun createFromParcel(parcel: Parcel) = OnboardingStep(
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun newArray(size: Int) = arrayOfNulls<OnboardingStep>(size)
  }
}
