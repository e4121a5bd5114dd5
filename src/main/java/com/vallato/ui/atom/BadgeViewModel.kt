package com.vallato.ui.atom

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class BadgeViewModel(
    @ColorInt val color: Int,
    val text: String,
    val type: BadgeType = BadgeType.NORMAL,
    val icon: String? = null,
    val textIcon: String? = null,
    val colorStack: List<Int> = emptyList(),
    @DrawableRes val subscriptIcon: Int? = null,
    @DrawableRes val superscriptIcon: Int? = null,
    val hasTextLimit: Boolean = true,
    val textLimitLength: Int = 7,
    val showIconAlongsideText: Boolean = true,
    @ColorInt val accentColor: Int? = null,
    val reduceMargins: Boolean = false,
    val preferredWidth: Int = 0
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(color)
        dest.writeString(text)
        // The enum goes by name, so renaming a BadgeType constant makes valueOf throw for parcels
        // written before the rename.
        dest.writeString(type.name)
        dest.writeString(icon)
        dest.writeString(textIcon)
        // The list size is written first so the reader knows how many ints follow; an empty list
        // writes just 0.
        dest.writeInt(colorStack.size)
        colorStack.forEach {
            dest.writeInt(it)
        }
        // Nullable ints are written as a presence flag (0 or 1) followed by the value only when
        // present, so a resource id of 0 stays distinct from null.
        if (subscriptIcon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subscriptIcon)
        }
        if (superscriptIcon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(superscriptIcon)
        }
        // Booleans are written as 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt(if (hasTextLimit) 1 else 0)
        dest.writeInt(textLimitLength)
        dest.writeInt(if (showIconAlongsideText) 1 else 0)
        if (accentColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(accentColor)
        }
        dest.writeInt(if (reduceMargins) 1 else 0)
        dest.writeInt(preferredWidth)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeViewModel> = object : Parcelable.Creator<BadgeViewModel> {
            override fun createFromParcel(parcel: Parcel): BadgeViewModel {
                // Reads must follow exactly the order and widths of writeToParcel; adding,
                // removing or reordering a field on one side without the other shifts every later
                // value.
                return BadgeViewModel(
                    parcel.readInt(),
                    parcel.readString()!!,
                    BadgeType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    ArrayList<Int>().apply {
                        val length = parcel.readInt()
                        repeat(length) {
                            add(parcel.readInt())
                        }
                    },
                    subscriptIcon = if (parcel.readInt() != 0) parcel.readInt() else null,
                    superscriptIcon = if (parcel.readInt() != 0) parcel.readInt() else null,
                    hasTextLimit = parcel.readInt() != 0,
                    textLimitLength = parcel.readInt(),
                    showIconAlongsideText = parcel.readInt() != 0,
                    accentColor = if (parcel.readInt() != 0) parcel.readInt() else null,
                    reduceMargins = parcel.readInt() != 0,
                    preferredWidth = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<BadgeViewModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
