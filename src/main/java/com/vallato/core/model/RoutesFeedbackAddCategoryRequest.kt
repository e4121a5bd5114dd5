/*
 * Holds three string ids for a result, a feedback entry and a category, mapped to JSON under the
 * same names by Moshi and parceled as three strings in declaration order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RoutesFeedbackAddCategoryRequest(
    @Json(name = "resultId")
    val resultId: String,
    @Json(name = "feedbackEntryId")
    val feedbackEntryId: String,
    @Json(name = "categoryId")
    val categoryId: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // createFromParcel reads the strings in this same order; reordering one side alone would
        // swap the ids without any error.
        writeString(resultId)
        writeString(feedbackEntryId)
        writeString(categoryId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoutesFeedbackAddCategoryRequest> = object : Parcelable.Creator<RoutesFeedbackAddCategoryRequest> {
            override fun createFromParcel(source: Parcel) = with(source) {
                // Each read is asserted non-null because all three fields are non-null; a null
                // string in the parcel throws here.
                RoutesFeedbackAddCategoryRequest(
                    resultId = readString()!!,
                    feedbackEntryId = readString()!!,
                    categoryId = readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<RoutesFeedbackAddCategoryRequest?>(size)
        }
    }
}
