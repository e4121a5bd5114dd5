/*
 * Carries a required departure-stop flag and an optional list of property restrictions, with JSON
 * names mapped for Moshi, and makes them parcelable. writeToParcel writes the flag as an int, then
 * a presence marker, then, only for a non-null list, its count and each element. createFromParcel
 * reads them back in exactly that order, so both sides must change together.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TicketProductStopArgument (
        @Json(name = "disableDepartureStopRequirement") val disableDepartureStopRequirement: Boolean,
        @Json(name = "propertyRestrictions") val propertyRestrictions: List<TicketProductProperty>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0, and the reader turns any nonzero value into true.
        out.writeInt(if (this.disableDepartureStopRequirement) 1 else 0)
        // A null list and an empty list stay distinct: null writes only a 0, while an empty list
        // writes 1 and then a count of 0.
        if (this.propertyRestrictions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.propertyRestrictions.size)
            for (value in this.propertyRestrictions) {
                value.writeToParcel(out, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TicketProductStopArgument> = object : Parcelable.Creator<TicketProductStopArgument> {
            override fun createFromParcel(parcel: Parcel): TicketProductStopArgument {
                val _disableDepartureStopRequirement_value: Boolean
                // The flag is read first because it was written first; the presence marker comes
                // next.
                _disableDepartureStopRequirement_value = parcel.readInt() != 0
                var _propertyRestrictions_value: List<TicketProductProperty>?
                val _propertyRestrictions_value_is_not_null = parcel.readInt()
                _propertyRestrictions_value = if (_propertyRestrictions_value_is_not_null == 0) {
                    null
                } else {
                    // The count is read only after a nonzero marker, because the writer writes a
                    // count only for a non-null list.
                    val _propertyRestrictions_size = parcel.readInt()
                    val _propertyRestrictions = ArrayList<TicketProductProperty>(_propertyRestrictions_size)
                    for (i in 0 until _propertyRestrictions_size) {
                        _propertyRestrictions.add(TicketProductProperty.CREATOR.createFromParcel(parcel))
                    }
                    _propertyRestrictions
                }
                return TicketProductStopArgument(_disableDepartureStopRequirement_value, _propertyRestrictions_value)
            }

            override fun newArray(size: Int): Array<TicketProductStopArgument?> {
                return arrayOfNulls(size)
            }
        }
    }
}
