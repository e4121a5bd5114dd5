/*
 * Holds a saved autocomplete location with an optional subtitle, usable both as Moshi JSON under
 * the given field names and as a Parcelable. writeToParcel and createFromParcel must use the same
 * field order: the location first, then the subtitle.
 */
package com.vallato.locationsearch

import android.os.Parcel
import android.os.Parcelable
import com.vallato.core.model.AutoCompleteLocation
import com.squareup.moshi.Json

data class FavoriteLocation(
    @Json(name = "autoCompleteLocationObject")
    val autoCompleteLocationObject: AutoCompleteLocation,
    @Json(name = "subtitle")
    val subtitle: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(autoCompleteLocationObject, flags)
        dest.writeString(subtitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteLocation> = object : Parcelable.Creator<FavoriteLocation> {
            // The !! throws a NullPointerException if the parcel holds null in the location slot.
            override fun createFromParcel(source: Parcel) = FavoriteLocation(
                autoCompleteLocationObject = source.readParcelable<AutoCompleteLocation>(FavoriteLocation::class.java.classLoader)!!,
                subtitle = source.readString()
            )

            override fun newArray(size: Int): Array<out FavoriteLocation?> = arrayOfNulls(size)
        }
    }
}
