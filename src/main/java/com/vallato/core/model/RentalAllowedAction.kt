/*
 * Pairs an optional booking status with an optional booking action, both enums, for Moshi JSON and
 * Parcel transfer. Each field is parcelled as an int presence flag, followed by the constant's
 * name only when the field is set.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RentalAllowedAction(@Json(name = "bookingStatus") val bookingStatus: RentalBookingStatus? = null, @Json(name = "action") val action: RentalBookingAction? = null) : Parcelable {
    
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RentalAllowedAction> = object : Parcelable.Creator<RentalAllowedAction> {
            
            // Reads in the same order writeToParcel writes: the status flag and name, then the
            // action flag and name. A flag of 0 gives null, and valueOf throws on an unknown name.
            override fun createFromParcel(source: Parcel): RentalAllowedAction = RentalAllowedAction(
                source.readInt().let { if (it == 0) null else RentalBookingStatus.valueOf(source.readString()!!) },
                source.readInt().let { if (it == 0) null else RentalBookingAction.valueOf(source.readString()!!) }
            )
            
            override fun newArray(size: Int): Array<RentalAllowedAction?> = arrayOfNulls(size)
        }
    }
    
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For null only a 0 is written, so the reader takes no string for this field and moves
        // straight to the action flag.
        if (bookingStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(bookingStatus.name)
        }
        
        if (action == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(action.name)
        }
    }
    
}
