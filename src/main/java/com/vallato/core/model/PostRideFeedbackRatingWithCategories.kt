/*
 * Carries a happiness rating, an id and its feedback categories, mapped from JSON by Moshi key
 * names and flattened into a Parcel so Android components can pass it around. writeToParcel and
 * CREATOR must use the same order: rating name, id, category count, then each category.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PostRideFeedbackRatingWithCategories(
        @Json(name = "rating") val rating: HappinessFeedbackRating,
        @Json(name = "id") val id: String,
        @Json(name = "categories") val categories: List<PostRideFeedbackCategory>
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rating.name)
        out.writeString(id)
        val categories = categories
        // The count tells the reader how many category records follow, and an empty list writes
        // just 0.
        out.writeInt(categories.size)
        for (category in categories) {
            category.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostRideFeedbackRatingWithCategories> = object : Parcelable.Creator<PostRideFeedbackRatingWithCategories> {
            override fun createFromParcel(parcel: Parcel) =
                PostRideFeedbackRatingWithCategories(HappinessFeedbackRating.valueOf(parcel.readString()!!), parcel.readString()!!,
                        (parcel.readInt().let { size -> MutableList(size) { PostRideFeedbackCategory.CREATOR.createFromParcel(parcel) } }))

            override fun newArray(size: Int) = arrayOfNulls<PostRideFeedbackRatingWithCategories>(size)
        }
    }
}
