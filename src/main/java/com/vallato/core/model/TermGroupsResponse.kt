/*
 * Wraps the groups and provider groups of a response, decoded from JSON and passed as a
 * Parcelable. Each list is written as its size followed by each item's own parcel data, and
 * createFromParcel reads them back in the same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TermGroupsResponse(
	@Json(name="groups") val groups: List<TermGroup>,
	@Json(name="providerGroups") val providerGroups: List<ProviderTermGroup>
) : Parcelable {
    override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(groups.size)
		for (tg in groups) {
			tg.writeToParcel(out, flags)
		}
		// Both lists share one parcel, so the groups must be read fully before this second count
		// is reached.
		out.writeInt(providerGroups.size)
		for (tg in providerGroups) {
			tg.writeToParcel(out, flags)
		}
	}

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TermGroupsResponse> {
            override fun createFromParcel(parcel: Parcel) = TermGroupsResponse(
				groups = (0 until parcel.readInt()).map {
					TermGroup.CREATOR.createFromParcel(parcel)
				},
				providerGroups = (0 until parcel.readInt()).map {
					ProviderTermGroup.CREATOR.createFromParcel(parcel)
				}
			)
			
            override fun newArray(size: Int): Array<TermGroupsResponse?> = arrayOfNulls(size)
        }
    }
}
