/*
 * A choice row of a single-choice modal, carried through a Parcel. SingleChoiceModalData writes
 * each item with writeToParcel and reads it back through CREATOR, so both sides must keep the same
 * field order: title, subtitle, analytics, divider flag.
 */
package com.vallato.modal

import android.os.Parcel
import android.os.Parcelable

import com.vallato.analytics.Analytics

data class SingleChoiceModalItem(
    val title: String,
    val subtitle: String? = null,
    val analytics: Analytics.Info? = null,
    val dividerEnabled: Boolean = true
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeParcelable(analytics, flags)
        // The flag is written as 1 or 0, and the creator reads any nonzero int as true.
        dest.writeInt(if (dividerEnabled) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SingleChoiceModalItem> = SingleChoiceModalItemCreator()

        private class SingleChoiceModalItemCreator : Parcelable.Creator<SingleChoiceModalItem> {
            // Fields are read in write order; title was written non-null, so it is asserted back.
            override fun createFromParcel(source: Parcel): SingleChoiceModalItem =
                SingleChoiceModalItem(
                    source.readString()!!,
                    source.readString(),
                    source.readParcelable(SingleChoiceModalItem::class.java.classLoader),
                    source.readInt() != 0
                )

            override fun newArray(size: Int): Array<SingleChoiceModalItem?> = arrayOfNulls(size)
        }
    }
}
