package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import de.rendavia.mticket.response.Named

data class AddPaymentMethodRequest(
    @Named(name = "encryptedPaymentMethod") val encryptedPaymentMethod: String,
    @Named(name = "paymentMethodType") val paymentMethodType: PaymentMethodType,
    @Named(name = "paymentMethodOrigin") val paymentMethodOrigin: PaymentMethodOrigin? = null,
    @Named(name = "braintreeDeviceData") val braintreeDeviceData: String? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Field order here must match the read order in CREATOR exactly; Parcel has no field names, so
   * reordering either side shifts every later value.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(this.encryptedPaymentMethod)
    out.writeString(this.paymentMethodType.name)
    // A 0/1 flag precedes the optional origin so the reader knows whether a name string follows.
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
