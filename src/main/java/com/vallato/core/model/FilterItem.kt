package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import de.rendavia.mticket.response.Named

/**
 * One public transport filter of a home item: a named chip standing for a set of transports.
 * Parcel layout is positional: createFromParcel reads fields in the order writeToParcel writes them.
 */
data class FilterItem(
    @Named(name = "id") val id: String,
    @Named(name = "name") val name: String,
    @Named(name = "icon") val icon: String? = null,
    @Named(name = "color") val color: String? = null,
    @Named(name = "accentColor") val accentColor: String? = null,
    @Named(name = "transportsIds") val transportsIds: List<String> = emptyList()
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
