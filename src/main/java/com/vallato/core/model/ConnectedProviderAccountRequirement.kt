/*
 * Holds optional iOS and Android deep links for registering and for connecting a provider account.
 * Moshi maps it from JSON, and Android components pass it around as a Parcelable. writeToParcel
 * and createFromParcel must stay in lockstep: each field is written as an int presence flag,
 * followed by the nested object's own parcel data when the field is non-null, and is read back in
 * the same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ConnectedProviderAccountRequirement(
  @Json(name = "registrationDeepLinkIos")
  val registrationDeepLinkIos: DeepLinkIos? = null,
  @Json(name = "registrationDeepLinkAndroid")
  val registrationDeepLinkAndroid: DeepLinkAndroid? = null,
  @Json(name = "connectionDeepLinkIos")
  val connectionDeepLinkIos: DeepLinkIos? = null,
  @Json(name = "connectionDeepLinkAndroid")
  val connectionDeepLinkAndroid: DeepLinkAndroid? = null
) : Parcelable  {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // A flag of 0 means null and nothing more is written for this field. A flag of 1 means the
    // DeepLinkIos data follows, so the reader only builds an object when it sees a non-zero flag.
    if (this.registrationDeepLinkIos == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      this.registrationDeepLinkIos.writeToParcel(dest, flags)
    }

    if (this.registrationDeepLinkAndroid == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      this.registrationDeepLinkAndroid.writeToParcel(dest, flags)
    }

    if (this.connectionDeepLinkIos == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      this.connectionDeepLinkIos.writeToParcel(dest, flags)
    }

    if (this.connectionDeepLinkAndroid == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      this.connectionDeepLinkAndroid.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ConnectedProviderAccountRequirement> =
        object : Parcelable.Creator<ConnectedProviderAccountRequirement> {
          // Reads the four flag-plus-object pairs in exactly the order writeToParcel wrote them.
          // Reordering either side would shift every later read onto the wrong bytes.
          override fun createFromParcel(source: Parcel): ConnectedProviderAccountRequirement =
              ConnectedProviderAccountRequirement(
                  registrationDeepLinkIos = if (source.readInt() == 0) null else DeepLinkIos.CREATOR.createFromParcel(source),
                  registrationDeepLinkAndroid = if (source.readInt() == 0) null else DeepLinkAndroid.CREATOR.createFromParcel(source),
                  connectionDeepLinkIos = if (source.readInt() == 0) null else DeepLinkIos.CREATOR.createFromParcel(source),
                  connectionDeepLinkAndroid = if (source.readInt() == 0) null else DeepLinkAndroid.CREATOR.createFromParcel(source)         )

          override fun newArray(size: Int): Array<ConnectedProviderAccountRequirement?> = arrayOfNulls(size)
        }
  }
}
