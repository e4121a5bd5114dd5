/*
 * Groups three optional argument objects, stop, date and activation, and parcels each behind its
 * own 0/1 presence flag. writeToParcel and createFromParcel handle them in the same order, so
 * every flag is read just before the object it guards.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TicketProductArguments(@Json(name = "stopArgument") val stopArgument: TicketProductStopArgument? = null,
                                  @Json(name = "dateArgument") val dateArgument: TicketProductDateArgument? = null,
                                  @Json(name = "activationArgument") val activationArgument: TicketProductActivationArgument? = null
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null argument writes only 0, and a present one writes 1 and then its own fields; with
        // only dateArgument set the parcel holds 0, 1, the date fields, then 0.
        if (stopArgument == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            stopArgument.writeToParcel(out, flags)
        }

        if (dateArgument == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            dateArgument.writeToParcel(out, flags)
        }

        if (activationArgument == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            activationArgument.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<TicketProductArguments> {
            override fun createFromParcel(parcel: Parcel): TicketProductArguments {
                // Each readInt consumes the flag for the next argument before that argument's
                // creator reads its body, relying on left-to-right evaluation to stay aligned with
                // writeToParcel.
                return TicketProductArguments(
                        if (parcel.readInt() == 0) null else TicketProductStopArgument.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else TicketProductDateArgument.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else TicketProductActivationArgument.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<TicketProductArguments>(size)
        }
    }
}
