/*
 * Represents one ride-hailing choice in two parcelable forms: a bookable offer from a provider
 * with optional payment methods, and a product estimate with its ETA. Each subclass writes its
 * nested parcelables in a fixed order. Its creator reads them back in that order through the
 * subclass's class loader. The two sides must stay aligned field by field.
 */
package com.vallato.ridehailing.options

import android.os.Parcel
import android.os.Parcelable
import com.vallato.core.model.Provider
import com.vallato.core.model.ProviderPaymentMethods
import com.vallato.core.model.RideHailingBookingOffer
import com.vallato.core.model.RideHailingProductWithEta

sealed class RideHailingOption : Parcelable {

  data class Offer(
    val provider: Provider,
    val providerPaymentMethods: ProviderPaymentMethods?,
    val offer: RideHailingBookingOffer
  ) : RideHailingOption() {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeParcelable(provider, flags)
      // Payment methods may be null; writeParcelable records the null and readParcelable returns
      // null, so this field is read back without a non-null assertion.
      out.writeParcelable(providerPaymentMethods, flags)
      out.writeParcelable(offer, flags)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<Offer> = OfferCreator()
    }

    private class OfferCreator : Parcelable.Creator<Offer> {
      override fun createFromParcel(parcel: Parcel): Offer {
        // Provider and offer are required, so the non-null assertions throw if a null was read;
        // the argument order matches the write order above.
        return Offer(
            provider = parcel.readParcelable(Offer::class.java.classLoader)!!,
            providerPaymentMethods = parcel.readParcelable(Offer::class.java.classLoader),
            offer = parcel.readParcelable(Offer::class.java.classLoader)!!
        )
      }

      override fun newArray(size: Int): Array<Offer?> {
        return arrayOfNulls(size)
      }
    }
  }

  data class Estimate(
    val provider: Provider,
    val estimate: RideHailingProductWithEta
  ) : RideHailingOption() {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeParcelable(provider, flags)
      // The estimate follows the provider, the same order EstimateCreator reads them.
      out.writeParcelable(estimate, flags)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<Estimate> = EstimateCreator()
    }

    private class EstimateCreator : Parcelable.Creator<Estimate> {
      override fun createFromParcel(parcel: Parcel): Estimate {
        // Both fields are required, so either read returning null throws a NullPointerException
        // before the Estimate is built.
        return Estimate(
            provider = parcel.readParcelable(Estimate::class.java.classLoader)!!,
            estimate = parcel.readParcelable(Estimate::class.java.classLoader)!!
        )
      }

      override fun newArray(size: Int): Array<Estimate?> {
        return arrayOfNulls(size)
      }
    }
  }
}
