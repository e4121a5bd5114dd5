/*
 * Holds the feedback a rider submits for a booking, named for JSON by Moshi, and packs it into a
 * Parcel. Optional fields are written so the reader can rebuild their nulls, and CREATOR must read
 * values in exactly the order writeToParcel writes them.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PostRideFeedbackSubmitRequest(
        @Json(name = "providerId") val providerId: String,
        @Json(name = "bookingId") val bookingId: String,
        @Json(name = "rating") val rating: HappinessFeedbackRating,
        @Json(name = "needsSupport") val needsSupport: Boolean,
        @Json(name = "categories") val categories: List<String>? = null,
        @Json(name = "comment") val comment: String? = null,
        @Json(name = "groupType") val groupType: ProviderGroupType? = null
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(providerId)
        out.writeString(bookingId)
        out.writeString(rating.name)
        // Parcel has no Boolean slot here, so it is stored as an int and the reader treats any
        // nonzero value as true.
        out.writeInt(if (needsSupport) 1 else 0)
        // A null list survives the round trip because writeStringList and createStringArrayList
        // both handle null.
        out.writeStringList(categories)
        out.writeString(comment)
        val groupType = groupType
        // A 0 or 1 flag precedes the enum name, so a null groupType writes only 0 and the reader
        // skips the string read.
        if (groupType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(groupType.name)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostRideFeedbackSubmitRequest> = object : Parcelable.Creator<PostRideFeedbackSubmitRequest> {
            override fun createFromParcel(parcel: Parcel): PostRideFeedbackSubmitRequest {
                with(parcel) {
                    return PostRideFeedbackSubmitRequest(readString()!!, readString()!!,
                            HappinessFeedbackRating.valueOf(readString()!!), readInt() != 0,
                            createStringArrayList(), readString(),
                            if (readInt() == 0) null else ProviderGroupType.valueOf(readString()!!))
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<PostRideFeedbackSubmitRequest>(size)
        }
    }
}
