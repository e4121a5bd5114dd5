/*
 * Holds one provider account, read from JSON by Moshi and flattened into an Android Parcel and
 * back. writeToParcel and CREATOR must keep the same field order: id, the type's constant name,
 * then a presence int before each nullable field.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProviderAccount(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: ProviderAccountType,
    @Json(name = "isLevel3") val isLevel3: Boolean? = null,
    @Json(name = "profile") val profile: Profile? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type.name)
        if (isLevel3 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A nullable Boolean takes two ints: 0 alone for null, otherwise 1 and then the value.
            // So true is written as 1,1 and false as 1,0.
            out.writeInt(if (isLevel3) 1 else 0)
        }
        if (profile == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            profile.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProviderAccount> {
            override fun createFromParcel(parcel: Parcel): ProviderAccount = ProviderAccount(
                parcel.readString()!!,
                ProviderAccountType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) Profile.CREATOR.createFromParcel(parcel) else null)

            override fun newArray(size: Int): Array<ProviderAccount?> = arrayOfNulls(size)
        }
    }
}
