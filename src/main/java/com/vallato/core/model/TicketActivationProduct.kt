/*
 * Holds a ticket product offered for activation, mapped to and from JSON by Moshi through the
 * @Json names and passed between Android components as a Parcelable. writeToParcel emits the
 * fields in a fixed order and CREATOR.createFromParcel reads them back in exactly that order, so
 * the two must always change together. Nested properties and arguments are written and read by
 * their own writeToParcel and CREATOR.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TicketActivationProduct(
    @Json(name = "name")
    val name: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "properties")
    val properties: List<TicketProductProperty>,
    @Json(name = "arguments")
    val arguments: TicketProductArguments? = null,
    @Json(name = "remainingCount")
    val remainingCount: Int? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(description)
        // The count goes first so the reader knows how many property records follow; two
        // properties give 2 and then two records.
        dest.writeInt(properties.size)
        properties.forEach { it.writeToParcel(dest, flags) }
        // A nullable object or Int is preceded by a presence flag, 0 for null and 1 for a value,
        // because writeInt cannot record null.
        if (arguments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            arguments.writeToParcel(dest, flags)
        }
        if (remainingCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(remainingCount)
        }
    }

    /**
     * Zero marks that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketActivationProduct> = object : Parcelable.Creator<TicketActivationProduct> {
            override fun createFromParcel(source: Parcel): TicketActivationProduct {
                // readString can return null, and the !! on these values when building the result
                // throws NullPointerException for a missing name or description.
                val name = source.readString()
                val description = source.readString()
                val size = source.readInt()
                val properties = ArrayList<TicketProductProperty>(size)
                for (i in 0 until size) {
                    properties.add(TicketProductProperty.CREATOR.createFromParcel(source))
                }
                val arguments =
                    if (source.readInt() == 0) {
                        null
                    } else {
                        TicketProductArguments.CREATOR.createFromParcel(source)
                    }
                val remainingCount =
                    if (source.readInt() == 0) {
                        null
                    } else {
                        source.readInt()
                    }
                return TicketActivationProduct(name!!, description!!, properties, arguments, remainingCount)
            }

            override fun newArray(size: Int): Array<TicketActivationProduct?> {
                return arrayOfNulls(size)
            }
        }
    }
}
