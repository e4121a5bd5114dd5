package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import de.rendavia.mticket.response.Named

/**
 * Parcelable model of a station operator; the field order in writeToParcel must match the read
 * order in createFromParcel.
 */
data class StationOperator(
    @Named(name = "id") val id: String,
    @Named(name = "icon") val icon: String? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StationOperator> {
            override fun createFromParcel(parcel: Parcel): StationOperator {
                return StationOperator(
                    id = parcel.readString()!!,
                    icon = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<StationOperator?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(icon)
    }
}
