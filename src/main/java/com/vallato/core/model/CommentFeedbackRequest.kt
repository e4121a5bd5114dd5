/*
 * Holds a comment string and a willParticipate flag, mapped to JSON by Moshi and passable as a
 * Parcelable.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CommentFeedbackRequest(
    @Json(name = "comment")
    val comment: String,

    @Json(name = "willParticipate")
    val willParticipate: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.comment)
        // Parcel stores the Boolean as an int, 1 for true and 0 for false.
        out.writeInt(if (this.willParticipate) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentFeedbackRequest> = object : Parcelable.Creator<CommentFeedbackRequest> {
            override fun createFromParcel(parcel: Parcel): CommentFeedbackRequest {
                // The readInt() != 0 test turns the stored int back into a Boolean, so any nonzero
                // value reads as true.
                return CommentFeedbackRequest(
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CommentFeedbackRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
