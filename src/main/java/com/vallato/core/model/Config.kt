/*
 * Groups lists of regions, cities, terms and provider terms into one object that Moshi maps from
 * JSON and Android passes as a Parcelable. Each list is written as its size followed by its
 * elements, and CREATOR rebuilds the four lists in the same order. terms and providerTerms are
 * var, so they can be replaced after construction, while regions and cities cannot.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Config(
    @Json(name = "regions")
    val regions: List<Region>,

    @Json(name = "cities")
    val cities: List<City>,

    @Json(name = "terms")
    var terms: List<Term>,

    @Json(name = "providerTerms")
    var providerTerms: List<ProviderTerms>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For sizes 2, 0, 1 and 3, the parcel holds 2, two regions, 0, 1, one term, then 3 and
        // three provider terms.
        out.writeInt(this.regions.size)
        this.regions.forEach { it.writeToParcel(out, flags) }
        out.writeInt(this.cities.size)
        this.cities.forEach { it.writeToParcel(out, flags) }
        out.writeInt(this.terms.size)
        this.terms.forEach { it.writeToParcel(out, flags) }
        out.writeInt(this.providerTerms.size)
        this.providerTerms.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Config> = object : Parcelable.Creator<Config> {
            override fun createFromParcel(parcel: Parcel): Config {
                // Arguments are evaluated left to right, so each readInt runs only after the
                // previous list has read all of its elements; a size of 0 gives an empty list.
                return Config(
                    kotlin.collections.List<Region>(parcel.readInt()) {
                        Region.CREATOR.createFromParcel(parcel)
                    },
                    kotlin.collections.List<City>(parcel.readInt()) {
                        City.CREATOR.createFromParcel(parcel)
                    },
                    kotlin.collections.List<Term>(parcel.readInt()) {
                        Term.CREATOR.createFromParcel(parcel)
                    },
                    kotlin.collections.List<ProviderTerms>(parcel.readInt()) {
                        ProviderTerms.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<Config?> {
                return arrayOfNulls(size)
            }
        }
    }
}
