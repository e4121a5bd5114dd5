/*
 * Carries the newer add-payment-method request for Moshi JSON and Parcel transport, nesting a
 * UserInfo with an optional type and origin. writeToParcel writes the UserInfo inline first, then
 * each enum as a 0/1 presence flag plus its name when set, and createFromParcel reads that same
 * sequence back.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AddPaymentMethodRequestV2(
    @Json(name = "userInfo") val userInfo: UserInfo,
    @Json(name = "type") val type: PaymentMethodType? = null,
    @Json(name = "origin") val origin: PaymentMethodOrigin? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // UserInfo is written straight into this parcel with no type marker, so the reader must call
    // UserInfo.CREATOR directly at this same position.
    this.userInfo.writeToParcel(out, flags)
    if (this.type == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeString(this.type.name)
    }
    if (this.origin == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeString(this.origin.name)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AddPaymentMethodRequestV2> = object : Parcelable.Creator<AddPaymentMethodRequestV2> {
      override fun createFromParcel(parcel: Parcel): AddPaymentMethodRequestV2 =
          AddPaymentMethodRequestV2(
              UserInfo.CREATOR.createFromParcel(parcel),
              if (parcel.readInt() == 0) null else PaymentMethodType.valueOf(parcel.readString()!!),
              if (parcel.readInt() != 0) PaymentMethodOrigin.valueOf(parcel.readString()!!) else null
          )

      override fun newArray(size: Int): Array<AddPaymentMethodRequestV2?> = arrayOfNulls(size)
    }
  }
}
