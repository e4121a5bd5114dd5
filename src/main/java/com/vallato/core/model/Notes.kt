/*
 * Carries an optional note type and text from JSON and through Parcels, both written and read as
 * nullable strings in type-then-text order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

public data class Notes(
    @Json(name = "type") val type: String? = null,
    @Json(name = "text") val text: String? = null
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(text)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Notes> = object : Parcelable.Creator<Notes> {
            // Kotlin evaluates arguments left to right, so the first read fills type and the
            // second fills text.
            override fun createFromParcel(parcel: Parcel): Notes = Notes(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<Notes?> = arrayOfNulls(size)

        }
    }
}
