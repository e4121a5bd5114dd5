/*
 * Pairs a feedback category id with a title, both mapped from JSON by Moshi and parceled as two
 * strings, id first.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PostRideFeedbackCategory(
    @Json(name = "categoryId")
    val categoryId: String,

    @Json(name = "title")
    val title: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(categoryId)
        out.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostRideFeedbackCategory> =
            object : Parcelable.Creator<PostRideFeedbackCategory> {

                override fun newArray(size: Int): Array<PostRideFeedbackCategory?> {
                    return arrayOfNulls(size)
                }

                // Reads categoryId then title to match the write order, and both must be non-null
                // in the parcel because !! throws on null.
                override fun createFromParcel(parcel: Parcel): PostRideFeedbackCategory {
                    return PostRideFeedbackCategory(
                        categoryId = parcel.readString()!!,
                        title = parcel.readString()!!
                    )
                }
            }
    }
}
