/*
 * Combines a plans response with an optional current subscription, mapped by Moshi and parceled as
 * the plans first, then a presence flag and, if present, the subscription.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SubscriptionsResponse(
    @Json(name = "plansResponse")
    val plansResponse: SubscriptionPlansResponse,
    @Json(name = "subscription")
    val subscription: Subscription? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        plansResponse.writeToParcel(out, i)
        // writeToParcel cannot be called on a null subscription, so an int flag is written first:
        // 0 means nothing follows, 1 means the subscription's fields follow.
        if (subscription == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            subscription.writeToParcel(out, i)
        }
    }

    companion object {
        @field:JvmField
        val CREATOR: Parcelable.Creator<SubscriptionsResponse> =
            object : Parcelable.Creator<SubscriptionsResponse> {
                override fun createFromParcel(source: Parcel): SubscriptionsResponse {
                    return SubscriptionsResponse(
                        SubscriptionPlansResponse.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) {
                            null
                        } else {
                            Subscription.CREATOR.createFromParcel(source)
                        }
                    )
                }

                override fun newArray(size: Int): Array<SubscriptionsResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
