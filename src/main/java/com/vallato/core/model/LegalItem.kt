/*
 * Holds a named list of terms with an optional provider id, read from JSON under Moshi field names
 * and passed between Android components as a Parcelable. writeToParcel writes the name, the term
 * count, each term and then providerId. CREATOR reads them back in exactly that order, so both
 * must change together.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class LegalItem(
        @Json(name = "name")
        val name: String,
        @Json(name = "terms")
        val terms: List<Term>,
        @Json(name = "providerId")
        val providerId: String? = null
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<LegalItem> = object : Parcelable.Creator<LegalItem> {
            override fun createFromParcel(source: Parcel): LegalItem {
                val name = source.readString()!!
                // Terms are stored as a count followed by each term's own parcel data
                val size = source.readInt()
                // The list is sized from the count that was read; a count of zero gives an empty
                // list and the loop does not run.
                val terms = ArrayList<Term>(size)
                for (index in 0 until size) {
                    // Each Term reads its own data from the shared parcel position, so the next
                    // read starts just after the last term.
                    terms.add(Term.CREATOR.createFromParcel(source))
                }
                // readString returns null where a null providerId was written, so the default
                // survives the round trip.
                val providerId = source.readString()
                return LegalItem(
                     name = name,
                     terms = terms,
                     providerId = providerId
                )
            }

            override fun newArray(size: Int): Array<LegalItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
         dest.writeString(this.name)
         dest.writeInt(this.terms.size)
         for (term in this.terms) {
             term.writeToParcel(dest, flags)
         }
         dest.writeString(this.providerId)
    }
}
