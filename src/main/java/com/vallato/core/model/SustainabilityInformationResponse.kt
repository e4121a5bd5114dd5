/*
 * Wraps an optional list of sustainability entries received as JSON and makes it Parcelable. The
 * list is written as a presence flag, then a count, then each entry inline. createFromParcel reads
 * back that same sequence, so a null list stays distinct from an empty one.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SustainabilityInformationResponse(
    @Json(name = "informationItems")
    val informationItems: List<SustainabilityInformation>? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 marks a null list and a 1 marks a present one, so an empty list writes 1
        // then 0 and reads back as empty rather than null.
        if (informationItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count lets the reader know how many entries follow, since the entries carry no
            // end marker of their own.
            dest.writeInt(informationItems.size)
            for (e in informationItems) {
                e.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SustainabilityInformationResponse> = object : Parcelable.Creator<SustainabilityInformationResponse> {
            override fun newArray(size: Int): Array<SustainabilityInformationResponse?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): SustainabilityInformationResponse {
                val list: MutableList<SustainabilityInformation>?
                list = if (parcel.readInt() == 0) {
                    null
                } else {
                    val _length = parcel.readInt()
                    val _tmp = ArrayList<SustainabilityInformation>(_length)
                    var _i0 = 0
                    // Reads exactly the stored count of entries, each consuming its own id and
                    // details in order; for a count of 3 the loop runs with _i0 at 0, 1 and 2.
                    while (_i0 != _length) {
                        _tmp.add(SustainabilityInformation.CREATOR.createFromParcel(parcel))
                        _i0++
                    }
                    _tmp
                }
                return SustainabilityInformationResponse(list)
            }
        }
    }
}
