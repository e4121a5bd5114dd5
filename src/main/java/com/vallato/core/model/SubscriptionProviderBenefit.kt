/*
 * Holds a benefit's sharing providers, supported providers, icon name and remainder, mapped from
 * JSON by Moshi through the @Json names and passed between Android components as a Parcelable.
 * writeToParcel flattens each list as a count followed by its elements, then writes the icon name
 * and the remainder. CREATOR reads the same fields back in exactly that order, so adding, removing
 * or reordering a field means changing both methods together.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SubscriptionProviderBenefit(
    @Json(name = "providers")
    val providers: List<SubscriptionSharingProvider>,
    @Json(name = "supportedProviders")
    val supportedProviders: List<SubscriptionProvider>,
    @Json(name = "iconName")
    val iconName: String,
    @Json(name = "remaining")
    val remaining: SubscriptionRemainder
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        // The count goes first so the reader knows how many nested records follow; an empty list
        // writes only 0 and reads back as an empty list.
        out.writeInt(providers.size)
        for (provider in providers) provider.writeToParcel(out, i)
        out.writeInt(supportedProviders.size)
        for (provider in supportedProviders) provider.writeToParcel(out, i)
        out.writeString(iconName)
        remaining.writeToParcel(out, i)
    }

    companion object {
        @field:JvmField
        val CREATOR: Parcelable.Creator<SubscriptionProviderBenefit> =
            object : Parcelable.Creator<SubscriptionProviderBenefit> {

                override fun createFromParcel(source: Parcel): SubscriptionProviderBenefit {
                    // Reading mirrors writeToParcel step for step: two providers and one supported
                    // provider give the sequence 2, provider, provider, 1, supported provider,
                    // icon name, remainder.
                    val providersSize = source.readInt()
                    val providers: MutableList<SubscriptionSharingProvider> =
                        ArrayList(providersSize)
                    for (i in 0 until providersSize) {
                        providers.add(SubscriptionSharingProvider.CREATOR.createFromParcel(source))
                    }
                    val supportedProvidersSize = source.readInt()
                    val supportedProviders: MutableList<SubscriptionProvider> =
                        ArrayList(supportedProvidersSize)
                    for (i in 0 until supportedProvidersSize) {
                        supportedProviders.add(SubscriptionProvider.CREATOR.createFromParcel(source))
                    }
                    // The !! holds for parcels made by writeToParcel, which writes the non-null
                    // iconName at this position.
                    val iconName = source.readString()!!
                    val remaining: SubscriptionRemainder =
                        SubscriptionRemainder.CREATOR.createFromParcel(source)
                    return SubscriptionProviderBenefit(
                        providers,
                        supportedProviders,
                        iconName,
                        remaining
                    )
                }

                override fun newArray(size: Int): Array<SubscriptionProviderBenefit?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
