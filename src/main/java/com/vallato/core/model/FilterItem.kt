package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * One public transport filter of a home item: a named chip standing for a set of transports.
 * Parcel layout is positional: createFromParcel reads fields in the order writeToParcel writes them.
 */
data class FilterItem(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "icon") val icon: String? = null,
    @Json(name = "color") val color: String? = null,
    @Json(name = "accentColor") val accentColor: String? = null,
    @Json(name = "transportsIds") val transportsIds: List<String> = emptyList()
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(icon)
        out.writeString(color)
        out.writeString(accentColor)
        out.writeStringList(transportsIds)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterItem> = object : Parcelable.Creator<FilterItem> {
            override fun createFromParcel(source: Parcel) = FilterItem(
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                source.createStringArrayList() ?: emptyList()
            )

            override fun newArray(size: Int) = arrayOfNulls<FilterItem>(size)
        }
    }
}
