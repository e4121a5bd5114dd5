/*
 * Holds one text entry with an optional header for a map pin. MapPin writes these inline with no
 * separator, so text and header must be written and read in the same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class MapPinDetails(
    @Json(name = "text") val text: String,
    @Json(name = "header") val header: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Text always comes first and header second, and createFromParcel reads them in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(header)
    }

    companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<MapPinDetails> {
                    override fun createFromParcel(parcel: Parcel): MapPinDetails {
                        // Text is required, so a null text throws here, while header may be null.
                        val text = parcel.readString()!!
                        val header = parcel.readString()
                        return MapPinDetails(text, header)
                    }

                    override fun newArray(size: Int): Array<MapPinDetails?> {
                        return arrayOfNulls(size)
                    }
                }
        }

}
