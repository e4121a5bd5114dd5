/*
 * Holds two lists of search tabs, a regular set and an accessibility set, and moves both through a
 * Parcel as count-prefixed sequences that CREATOR rebuilds with RouteSearchTab.CREATOR.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RouteSearchConfig(
    @Json(name = "tabs") val tabs: List<RouteSearchTab>,
    @Json(name = "accessibilityTabs") val accessibilityTabs: List<RouteSearchTab>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // For 2 tabs and 1 accessibility tab the layout is: int 2, two tabs, int 1, one tab.
            writeInt(tabs.size)
            tabs.forEach { x -> x.writeToParcel(out, flags) }
            writeInt(accessibilityTabs.size)
            accessibilityTabs.forEach { x -> x.writeToParcel(out, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteSearchConfig> = object : Parcelable.Creator<RouteSearchConfig> {
            // Named arguments are evaluated in written order, so tabs consumes its count and
            // entries before accessibilityTabs reads its own count.
            override fun createFromParcel(parcel: Parcel): RouteSearchConfig = parcel.run {
                RouteSearchConfig(
                    tabs = MutableList<RouteSearchTab>(readInt()) { RouteSearchTab.CREATOR.createFromParcel(parcel) },
                    accessibilityTabs = MutableList<RouteSearchTab>(readInt()) { RouteSearchTab.CREATOR.createFromParcel(parcel) }
                )
            }
            override fun newArray(size: Int): Array<RouteSearchConfig?> = arrayOfNulls(size)
        }
    }
}
