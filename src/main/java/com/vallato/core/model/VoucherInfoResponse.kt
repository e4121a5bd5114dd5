/*
 * Holds an optional claim note, null when the JSON omits it, parcelled behind a presence marker.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class VoucherInfoResponse(
    @Json(name = "claimNote")
    val claimNote: TitledMessage? = null,

    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // An int marker goes first: 0 means null with nothing after it, 1 means the note's fields
        // follow.
        if (claimNote == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            claimNote.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherInfoResponse> = object : Parcelable.Creator<VoucherInfoResponse> {
            override fun createFromParcel(parcel: Parcel) = VoucherInfoResponse(
                claimNote = if (parcel.readInt() == 0) null else TitledMessage.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<VoucherInfoResponse>(size)
        }
    }
}
