/*
 * Holds a provider's id, name and terms, mapped from JSON and flattened into a Parcel. The list
 * goes in as a count followed by each Term's own fields, and createFromParcel reads the two
 * strings, the count and then that many Terms, mirroring the write order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProviderTerms(
    @Json(name = "providerId") val providerId: String,
    @Json(name = "providerName") val providerName: String,
    @Json(name = "terms") val terms: List<Term>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(providerId)
            writeString(providerName)
            // The size prefix tells the reader how many Term records follow, so with 3 terms the
            // parcel holds the int 3 and then three Term bodies.
            writeInt(terms.size)
            terms.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderTerms> =
            object : Parcelable.Creator<ProviderTerms> {
                override fun createFromParcel(parcel: Parcel): ProviderTerms {
                    with(parcel) {
                        // Named arguments are evaluated in written order, so reads run id, name,
                        // count, terms; MutableList calls the Term creator once per index, and a
                        // count of 0 yields an empty list.
                        return ProviderTerms(
                            providerId = readString()!!,
                            providerName = readString()!!,
                            terms = MutableList(readInt()) { Term.CREATOR.createFromParcel(parcel) }
                        )
                    }
                }

                override fun newArray(size: Int): Array<ProviderTerms?> = arrayOfNulls(size)
            }
    }
}
