/*
 * Carries an optional user info, payment method type and origin, which Moshi binds to the JSON
 * keys shown. The same fields are flattened into an Android Parcel by writeToParcel and rebuilt by
 * CREATOR in the same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class InitiateAddPaymentMethodRequest(
    @Json(name = "userInfo")
    val userInfo: UserInfo? = null,
    @Json(name = "type")
    val type: PaymentMethodType? = null,
    @Json(name = "origin")
    val origin: PaymentMethodOrigin? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable field is written as a 0/1 presence int, followed by its value only when
        // the flag is 1. createFromParcel reads the flags in the same order, so reordering either
        // side misaligns every later read.
        if (userInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            userInfo.writeToParcel(out, flags)
        }
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Enum values travel as their constant name, and valueOf throws on a name it does not
            // recognise.
            out.writeString(type.name)
        }
        if (origin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(origin.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InitiateAddPaymentMethodRequest> {
            override fun createFromParcel(parcel: Parcel) = InitiateAddPaymentMethodRequest(
                if (parcel.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PaymentMethodType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else PaymentMethodOrigin.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<InitiateAddPaymentMethodRequest>(size)
        }
    }
}
