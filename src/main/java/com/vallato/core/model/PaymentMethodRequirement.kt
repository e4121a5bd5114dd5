package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Payment method requirement. Holds information about any issues that can render payment method
 * unusable. In case there are no issues status is set to ALL_IS_WELL. In case issues were
 * detected `reason` might hold an explanation why the payment method isn't usable.
 *
 * @see PaymentMethodRequirementStatus
 */
data class PaymentMethodRequirement(
    @Json(name = "status") val status: PaymentMethodRequirementStatus,
    @Json(name = "reason") val reason: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodRequirement> = object : Parcelable.Creator<PaymentMethodRequirement> {
            // Reads fields in the order writeToParcel writes them. The status is stored by enum
            // name, so renaming a constant breaks parcels already written, and an unknown or
            // missing name throws here.
            override fun createFromParcel(source: Parcel): PaymentMethodRequirement = PaymentMethodRequirement(status = PaymentMethodRequirementStatus.valueOf(source.readString()!!), reason = source.readString())

            override fun newArray(size: Int): Array<PaymentMethodRequirement?> = arrayOfNulls(size = size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are written in a fixed order that createFromParcel must mirror exactly; the reason
     * may be null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status.name)
        out.writeString(reason)
    }
}
