/*
 * Parcelable settings for the comment feedback modal: texts, checkbox flags, an optional drawable
 * icon, and whether a comment is required along with its minimum length. createFromParcel must
 * read the fields in exactly the order writeToParcel writes them.
 */
package com.vallato.feedback

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

data class CommentFeedbackModalData(
    val hint: String,
    val lines: Int,
    val buttonText: String,
    val checkboxText: String?,
    val checkboxEnabled: Boolean = false,
    val checkboxDefaultStatus: Boolean = false,
    @DrawableRes val icon: Int? = null,
    val requiresComment: Boolean = false,
    /** With requiresComment, the fewest characters that enable sending. */
    val minLength: Int = 1
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hint)
        parcel.writeInt(lines)
        parcel.writeString(buttonText)
        // checkboxText may be null, but hint and buttonText are read back with !! and must be
        // non-null.
        parcel.writeString(checkboxText)
        // Booleans are stored as ints, and reading treats any nonzero value as true.
        parcel.writeInt(if (checkboxEnabled) 1 else 0)
        parcel.writeInt(if (checkboxDefaultStatus) 1 else 0)
        // The nullable icon is written as a presence flag plus its value when present: null writes
        // only 0, and 42 writes 1 then 42.
        icon?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (requiresComment) 1 else 0)
        parcel.writeInt(minLength)
    }

    companion object CREATOR : Parcelable.Creator<CommentFeedbackModalData> {
        override fun createFromParcel(parcel: Parcel): CommentFeedbackModalData {
            // For the icon, the flag is read first and a second int is read only when the flag is
            // nonzero.
            return CommentFeedbackModalData(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CommentFeedbackModalData?> {
            return arrayOfNulls(size)
        }
    }
}
