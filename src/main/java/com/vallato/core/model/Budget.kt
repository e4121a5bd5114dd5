/*
 * Carries a spending amount with its currency and repeat cycle. Moshi maps it from JSON, and it is
 * parcelled as a double, a string, then the cycle name, in that fixed order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Budget(
    @Json(name = "amount") val amount: Double,
    @Json(name = "currency") val currency: String,
    @Json(name = "cycle") val cycle: BudgetCycle

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(this.amount)
        dest.writeString(this.currency)
        dest.writeString(this.cycle.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Budget> = object : Parcelable.Creator<Budget> {
            // Reads in the order writeToParcel wrote, and valueOf throws if the stored name
            // matches no BudgetCycle constant.
            override fun createFromParcel(source: Parcel) =
                Budget(
                    source.readDouble(),
                    source.readString(),
                    BudgetCycle.valueOf(source.readString())
                )

            override fun newArray(size: Int) = arrayOfNulls<Budget>(size)
        }
    }
}
