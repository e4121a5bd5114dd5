/*
 * Holds a list of PostRideFeedbackRatingWithCategories entries and parcels it as a count followed
 * by each entry in list order, leaving each entry's encoding to the element type's own
 * writeToParcel and CREATOR.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PostRideFeedbackConfig(
    @Json(name = "ratings")
    val ratings: List<PostRideFeedbackRatingWithCategories>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so the reader knows how many entries to decode, and an empty list
        // writes only 0.
        out.writeInt(ratings.size)
        ratings.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostRideFeedbackConfig> =
            object : Parcelable.Creator<PostRideFeedbackConfig> {

                override fun newArray(size: Int): Array<PostRideFeedbackConfig?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): PostRideFeedbackConfig {
                    return PostRideFeedbackConfig(
                        ratings = parcel.readInt().let { count ->
                            ArrayList<PostRideFeedbackRatingWithCategories>(count)
                                .apply {
                                    // Each call consumes one entry's data from the shared parcel
                                    // position, so entries come back in the order they were
                                    // written, and a count of 3 gives three reads.
                                    repeat(count) {
                                        PostRideFeedbackRatingWithCategories.CREATOR
                                            .createFromParcel(parcel)
                                            .let(this::add)
                                    }
                                }
                        }
                    )
                }
            }
    }
}
