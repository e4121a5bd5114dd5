/*
 * Holds a remainder's id, remaining text, description and fraction, mapped by Moshi and parceled
 * as three strings followed by a double in one fixed order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SubscriptionRemainder(
    @Json(name = "id")
    val id: String,
    @Json(name = "remaining")
    val remaining: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "fraction")
    val fraction: Double
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(id)
        out.writeString(remaining)
        out.writeString(description)
        out.writeDouble(fraction)
    }

    companion object {
        @field:JvmField
        val CREATOR: Parcelable.Creator<SubscriptionRemainder> =
            object : Parcelable.Creator<SubscriptionRemainder> {
                override fun createFromParcel(source: Parcel): SubscriptionRemainder {
                    // Kotlin evaluates arguments left to right, so the three readString calls fill
                    // id, remaining and description in the order writeToParcel wrote them;
                    // reordering parameters would silently mix up the strings.
                    return SubscriptionRemainder(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<SubscriptionRemainder?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
