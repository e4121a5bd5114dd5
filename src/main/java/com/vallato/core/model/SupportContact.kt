/*
 * Holds one support contact parsed from JSON by Moshi and moves it between components through
 * Android Parcels. writeToParcel writes four strings in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so adding or reordering a field
 * means changing both sides together.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SupportContact(
    @Json(name = "type") val type: ContactType,
    @Json(name = "label") val label: String,
    @Json(name = "value") val value: String,
    @Json(name = "emailSubject") val emailSubject: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum travels as its constant name and is restored with valueOf, so the written name
        // must still match a ContactType constant when it is read.
        out.writeString(type.name)
        out.writeString(label)
        out.writeString(value)
        // May be null; the reader takes this one without a non-null assertion so it returns as
        // null.
        out.writeString(emailSubject)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportContact> = object :
            Parcelable.Creator<SupportContact> {
            override fun createFromParcel(parcel: Parcel): SupportContact {
                val type = ContactType.valueOf(parcel.readString()!!)
                val label = parcel.readString()!!
                val value = parcel.readString()!!
                val emailSubject = parcel.readString()

                return SupportContact(
                    type = type,
                    label = label,
                    value = value,
                    emailSubject = emailSubject
                )
            }

            override fun newArray(size: Int): Array<SupportContact?> {
                return arrayOfNulls(size)
            }
        }
    }
}
