/*
 * Holds the localized titles for reserving, starting and ending a lease, filled by Moshi from JSON
 * keys and carried as a Parcelable. There are eleven required strings and three optional ones.
 * writeToParcel writes all fourteen in declaration order, and CREATOR.createFromParcel reads them
 * back positionally in that same order. The parcel holds no names, so adding, removing or
 * reordering a field means changing both methods together, or every later value lands in the wrong
 * property.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Only the last three properties are nullable and default to null, so a constructor call may leave
 * them out while the first eleven must always be given.
 */
data class VehicleSharingLocalizations(

    @param:Json(name = "loginAndReserveButtonTitle") val loginAndReserveButtonTitle: String,
    @param:Json(name = "reserveButtonTitle") val reserveButtonTitle: String,
    @param:Json(name = "reservingButtonTitle") val reservingButtonTitle: String,
    @param:Json(name = "startLeaseButtonTitle") val startLeaseButtonTitle: String,
    @param:Json(name = "startingLeaseButtonTitle") val startingLeaseButtonTitle: String,
    @param:Json(name = "startLeaseConfirmationTitle") val startLeaseConfirmationTitle: String,
    @param:Json(name = "startLeaseConfirmationButtonTitle") val startLeaseConfirmationButtonTitle: String,
    @param:Json(name = "endLeaseButtonTitle") val endLeaseButtonTitle: String,
    @param:Json(name = "endingLeaseButtonTitle") val endingLeaseButtonTitle: String,
    @param:Json(name = "endLeaseConfirmationTitle") val endLeaseConfirmationTitle: String,
    @param:Json(name = "endLeaseConfirmationButtonTitle") val endLeaseConfirmationButtonTitle: String,
    @param:Json(name = "startedLeaseInfoTitle") val startedLeaseInfoTitle: String? = null,
    @param:Json(name = "startedLeaseInfoBody") val startedLeaseInfoBody: String? = null,
    @param:Json(name = "startedLeaseInformationTitle") val startedLeaseInformationTitle: String? = null

) : Parcelable {

    /**
     * Zero signals that the parcel form holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here is the only contract with createFromParcel; the fourteen writes map one
     * to one onto its fourteen reads.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(loginAndReserveButtonTitle)
        out.writeString(reserveButtonTitle)
        out.writeString(reservingButtonTitle)
        out.writeString(startLeaseButtonTitle)
        out.writeString(startingLeaseButtonTitle)
        out.writeString(startLeaseConfirmationTitle)
        out.writeString(startLeaseConfirmationButtonTitle)
        out.writeString(endLeaseButtonTitle)
        out.writeString(endingLeaseButtonTitle)
        out.writeString(endLeaseConfirmationTitle)
        out.writeString(endLeaseConfirmationButtonTitle)
        // These three may be null; writeString accepts null, and the matching reads use readString
        // without !!, so a null written here comes back as null.
        out.writeString(startedLeaseInfoTitle)
        out.writeString(startedLeaseInfoBody)
        out.writeString(startedLeaseInformationTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleSharingLocalizations> =
            object : Parcelable.Creator<VehicleSharingLocalizations> {
                // The first eleven reads are unwrapped with !!, so a null in any of those slots
                // throws NullPointerException. writeToParcel never puts one there, because those
                // properties are non-null Strings.
                override fun createFromParcel(parcel: Parcel) = VehicleSharingLocalizations(
                    loginAndReserveButtonTitle = parcel.readString()!!,
                    reserveButtonTitle = parcel.readString()!!,
                    reservingButtonTitle = parcel.readString()!!,
                    startLeaseButtonTitle = parcel.readString()!!,
                    startingLeaseButtonTitle = parcel.readString()!!,
                    startLeaseConfirmationTitle = parcel.readString()!!,
                    startLeaseConfirmationButtonTitle = parcel.readString()!!,
                    endLeaseButtonTitle = parcel.readString()!!,
                    endingLeaseButtonTitle = parcel.readString()!!,
                    endLeaseConfirmationTitle = parcel.readString()!!,
                    endLeaseConfirmationButtonTitle = parcel.readString()!!,
                    startedLeaseInfoTitle = parcel.readString(),
                    startedLeaseInfoBody = parcel.readString(),
                    startedLeaseInformationTitle = parcel.readString()
                )

                // Returns an array of the requested size with every slot null, for the platform to
                // fill when unparcelling arrays.
                override fun newArray(size: Int): Array<VehicleSharingLocalizations?> = arrayOfNulls(size)
            }
    }
}
