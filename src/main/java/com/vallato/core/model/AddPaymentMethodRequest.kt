/*
 * Carries the request for adding a payment method: Moshi maps it to JSON under the annotated
 * names, and Android passes it between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, because a Parcel stores values in
 * sequence without field names.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AddPaymentMethodRequest(
    @Json(name = "encryptedPaymentMethod") val encryptedPaymentMethod: String,
    @Json(name = "paymentMethodType") val paymentMethodType: PaymentMethodType,
    @Json(name = "paymentMethodOrigin") val paymentMethodOrigin: PaymentMethodOrigin? = null,
    @Json(name = "braintreeDeviceData") val braintreeDeviceData: String? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(this.encryptedPaymentMethod)
    out.writeString(this.paymentMethodType.name)
    // A 0/1 flag marks whether an origin name follows. A null origin writes only 0, so the reader
    // must check the flag before it reads a name.
    if (this.paymentMethodOrigin == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeString(this.paymentMethodOrigin.name)
    }
    out.writeString(this.braintreeDeviceData)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AddPaymentMethodRequest> = object : Parcelable.Creator<AddPaymentMethodRequest> {
      override fun createFromParcel(parcel: Parcel): AddPaymentMethodRequest =
          AddPaymentMethodRequest(
              parcel.readString()!!,
              PaymentMethodType.valueOf(parcel.readString()!!),
              if (parcel.readInt() == 0) null else PaymentMethodOrigin.valueOf(parcel.readString()!!),
              parcel.readString()
          )

      override fun newArray(size: Int): Array<AddPaymentMethodRequest?> = arrayOfNulls(size)
    }
  }
}
