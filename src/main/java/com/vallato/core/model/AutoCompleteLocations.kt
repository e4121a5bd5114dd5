/*
 * Wraps the list of autocomplete results found under the "locations" JSON key. It writes the list
 * to a Parcel as a count followed by each AutoCompleteLocation's own parcel form, and reads them
 * back in the same order through that class's CREATOR.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AutoCompleteLocations(
    @Json(name = "locations") val locations: List<AutoCompleteLocation>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // The count comes first so the reader knows how many entries to rebuild. The list is
            // non-null here, so no presence flag is written.
            writeInt(locations.size)
            locations.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AutoCompleteLocations> {
            override fun createFromParcel(parcel: Parcel): AutoCompleteLocations {
                return parcel.run {
                    val size = readInt()
                    AutoCompleteLocations(
                        locations = ArrayList<AutoCompleteLocation>(size).apply {
                            repeat(size) {
                                add(AutoCompleteLocation.CREATOR.createFromParcel(parcel))
                            }
                        }
                    )
                }
            }

            override fun newArray(size: Int): Array<AutoCompleteLocations?> {
                return arrayOfNulls(size)
            }
        }
    }
}
