/*
 * Holds one named property value of a ticket product, parsed from JSON by Moshi and written to a
 * Parcel as five strings.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TicketProductProperty(
        @Json(name = "valueId")
        val valueId: String,

        @Json(name = "id")
        val id: String,

        /**
         * What to show in UI.
         */
        @Json(name = "name")
        val name: String,

        /**
         * What to show in UI.
         */
        @Json(name = "value")
        val value: String,
        /**
         * What to show in UI.
         */
        @Json(name = "description")
        val description: String) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order valueId, id, name, value, description is the only thing that tells the
     * reader which string is which, because all five have the same type.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(valueId)
        out.writeString(id)
        out.writeString(name)
        out.writeString(value)
        out.writeString(description)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<TicketProductProperty> {
            override fun createFromParcel(parcel: Parcel): TicketProductProperty {
                // Kotlin evaluates these arguments left to right, so each readString call takes
                // the next string in the order writeToParcel wrote them. If either side is
                // reordered, the fields are silently swapped and no error is raised.
                return TicketProductProperty(parcel.readString()
                        , parcel.readString()
                        , parcel.readString()
                        , parcel.readString()
                        , parcel.readString())
            }

            override fun newArray(size: Int): Array<TicketProductProperty?> = arrayOfNulls(size)
        }
    }
}
