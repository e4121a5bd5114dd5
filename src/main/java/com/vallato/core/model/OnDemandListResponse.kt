/*
 * Holds the vehicle sharing categories from a JSON response read by Moshi and carries them through
 * an Android Parcel. writeToParcel writes the category count and then each category in order. The
 * CREATOR reads the count and rebuilds that many categories, so both sides must keep the same
 * order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class OnDemandListResponse(
    @Json(name = "vehicleSharingCategories") val vehicleSharingCategories: List<VehicleSharingCategory>,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OnDemandListResponse> {
        override fun createFromParcel(parcel: Parcel): OnDemandListResponse {
            val vehicleSharingCategoriesSize = parcel.readInt()
            // An empty list writes a count of 0, so the range is empty and no category is read.
            val vehicleSharingCategories = (0 until vehicleSharingCategoriesSize).map {
                VehicleSharingCategory.CREATOR.createFromParcel(parcel)
            }
            return OnDemandListResponse(vehicleSharingCategories)
        }

        override fun newArray(size: Int): Array<OnDemandListResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(vehicleSharingCategories.size)
        vehicleSharingCategories.forEach { it.writeToParcel(out, flags) }
    }
}
