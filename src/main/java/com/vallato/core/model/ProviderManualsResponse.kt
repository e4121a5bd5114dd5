/*
 * Bundles a list of per-provider manuals with one optional instantUnlock section, and makes the
 * whole object Parcelable by delegating to ProviderManualSections and ManualSection. The parcel
 * holds the list count, each provider's data, then a 0/1 presence int and, when it is 1, the
 * section.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProviderManualsResponse(
    @Json(name = "providerSections") val providerSections: List<ProviderManualSections>,
    @Json(name = "instantUnlock") val instantUnlock: ManualSection? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.providerSections.size)
        // Each provider's record is written in full, one after another, so the reader has to
        // consume them in the same sequence.
        for (section in providerSections) { section.writeToParcel(out, flags) }
        if (this.instantUnlock == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.instantUnlock.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProviderManualsResponse> {
            override fun createFromParcel(parcel: Parcel): ProviderManualsResponse {
                // Reading mirrors the write: first the count, then that many nested records, then
                // the flag. A count of 0 yields an empty list.
                val parcelProviderSectionsSize = parcel.readInt()
                val providerSections = mutableListOf<ProviderManualSections>()
                for (i in 0 until parcelProviderSectionsSize) {
                    providerSections.add(ProviderManualSections.CREATOR.createFromParcel(parcel))
                }
                val instantUnlock = if (parcel.readInt() == 0) null
                else ManualSection.CREATOR.createFromParcel(parcel)

                return ProviderManualsResponse(providerSections, instantUnlock)
            }

            override fun newArray(size: Int): Array<ProviderManualsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
