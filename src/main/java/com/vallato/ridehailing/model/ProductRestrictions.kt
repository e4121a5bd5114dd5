/*
 * Carries whether a ride-hailing product is operating, a reason text, a display name and its zones
 * across Android parcels. writeToParcel writes the fields in a fixed order, with the zones
 * preceded by their count. The private creator reads them back in exactly that order, so any
 * change to one side must be mirrored in the other.
 */
package com.vallato.ridehailing.model

import android.os.Parcel
import android.os.Parcelable
import com.vallato.core.model.Zone

data class ProductRestrictions(
  val isOperating: Boolean,
  val notOperatingReason: String,
  val productDisplayName: String,
  val zones: List<Zone>
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // The flag is stored as an int because it is written with writeInt; the reader treats any
    // nonzero value as true.
    out.writeInt(if (isOperating) 1 else 0)
    out.writeString(notOperatingReason)
    out.writeString(productDisplayName)
    out.writeInt(zones.size)
    // Each zone is written with its own class information; the creator rebuilds it through this
    // class's class loader.
    zones.forEach { out.writeParcelable(it, flags) }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ProductRestrictions> = ProductRestrictionsCreator()
  }

  private class ProductRestrictionsCreator : Parcelable.Creator<ProductRestrictions> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): ProductRestrictions {
      val isOperating = parcel.readInt() != 0
      val notOperatingReason = parcel.readString()!!
      val productDisplayName = parcel.readString()!!
      // The count written before the zones decides how many readParcelable calls follow, for
      // example 3 means three zones are read.
      val zonesSize = parcel.readInt()
      val zones = ArrayList<Zone?>(zonesSize)
      repeat(zonesSize) {
        zones += parcel.readParcelable<Zone>(ProductRestrictions::class.java.classLoader)
      }
      return ProductRestrictions(isOperating, notOperatingReason, productDisplayName, zones as List<Zone>)
    }

    override fun newArray(size: Int): Array<ProductRestrictions?> {
      return arrayOfNulls(size)
    }
  }
}
