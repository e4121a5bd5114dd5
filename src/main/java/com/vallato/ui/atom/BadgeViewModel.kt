/*
 * Holds the resolved values a badge is drawn from and lets them travel through a Parcel. The
 * default-argument constructor folds alternative parameter names into the primary fields, and the
 * mask constructor serves Java callers. writeToParcel and CREATOR turn an instance into ints and
 * strings and back again, in one fixed field order that both sides keep.
 */
package com.vallato.ui.atom

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Each field holds a resolved value. The default-argument constructor takes color first, then
 * backgroundColor, then iconTint, so backgroundColor = red with iconTint = blue gives color red,
 * and reduceMargins becomes true if either reduceMargins or isCompact is true. In the mask
 * constructor, mask 512 (1 shl 9) sets textLimitLength to 7 whatever was passed, and bits 1 and 2
 * are never checked, so color and text are always used as passed.
 */
data class BadgeViewModel(
    @ColorInt val color: Int,
    val text: String,
    val type: BadgeType,
    val icon: String?,
    val textIcon: String?,
    val colorStack: List<Int>,
    @DrawableRes val subscriptIcon: Int?,
    @DrawableRes val superscriptIcon: Int?,
    val hasTextLimit: Boolean,
    val textLimitLength: Int,
    val showIconAlongsideText: Boolean,
    @ColorInt val accentColor: Int?,
    val reduceMargins: Boolean,
    val preferredWidth: Int
) : Parcelable {

    /**
     * The defaults are given here. Some screens name the color backgroundColor or iconTint, the
     * accent (the text colour of a filled badge) textColor, the icon iconName and reduced margins
     * isCompact; with no color the badge has no fill.
     */
    constructor(
        @ColorInt color: Int? = null,
        text: String = "",
        type: BadgeType = BadgeType.NORMAL,
        icon: String? = null,
        textIcon: String? = null,
        colorStack: List<Int> = emptyList(),
        @DrawableRes subscriptIcon: Int? = null,
        @DrawableRes superscriptIcon: Int? = null,
        hasTextLimit: Boolean = true,
        textLimitLength: Int = 7,
        showIconAlongsideText: Boolean = true,
        @ColorInt accentColor: Int? = null,
        reduceMargins: Boolean = false,
        preferredWidth: Int = 0,
        @ColorInt backgroundColor: Int? = null,
        @ColorInt iconTint: Int? = null,
        @ColorInt textColor: Int? = null,
        iconName: String? = null,
        isCompact: Boolean = false
    ) : this(
        color ?: backgroundColor ?: iconTint ?: Color.TRANSPARENT,
        text,
        type,
        icon ?: iconName,
        textIcon,
        colorStack,
        subscriptIcon,
        superscriptIcon,
        hasTextLimit,
        textLimitLength,
        showIconAlongsideText,
        accentColor ?: textColor,
        reduceMargins || isCompact,
        preferredWidth
    )

    /**
     * For the Java callers, which pass every parameter and a mask: a set bit (1 shl position)
     * gives the parameter at that position its default.
     */
    constructor(
        color: Int,
        text: String,
        type: BadgeType?,
        icon: String?,
        textIcon: String?,
        colorStack: List<Int>?,
        subscriptIcon: Int?,
        superscriptIcon: Int?,
        hasTextLimit: Boolean,
        textLimitLength: Int,
        showIconAlongsideText: Boolean,
        accentColor: Int?,
        reduceMargins: Boolean,
        preferredWidth: Int,
        mask: Int,
        marker: DefaultConstructorMarker?
    ) : this(
        color,
        text,
        type.takeIf { mask and 4 == 0 } ?: BadgeType.NORMAL,
        icon.takeIf { mask and 8 == 0 },
        textIcon.takeIf { mask and 16 == 0 },
        colorStack.takeIf { mask and 32 == 0 }.orEmpty(),
        subscriptIcon.takeIf { mask and 64 == 0 },
        superscriptIcon.takeIf { mask and 128 == 0 },
        hasTextLimit || mask and 256 != 0,
        if (mask and 512 != 0) 7 else textLimitLength,
        showIconAlongsideText || mask and 1024 != 0,
        accentColor.takeIf { mask and 2048 == 0 },
        reduceMargins && mask and 4096 == 0,
        if (mask and 8192 != 0) 0 else preferredWidth
    )

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * Fields are written in declaration order, and createFromParcel reads them in exactly this
     * order. Adding, removing or reordering a write without the matching read shifts every later
     * value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(color)
        dest.writeString(text)
        // The enum travels by name and is read back with BadgeType.valueOf, which throws
        // IllegalArgumentException for a name that is not a constant.
        dest.writeString(type.name)
        dest.writeString(icon)
        dest.writeString(textIcon)
        // The list is written as its size followed by each element, so an empty list writes only
        // 0.
        dest.writeInt(colorStack.size)
        colorStack.forEach {
            dest.writeInt(it)
        }
        // A nullable int takes a presence flag first: 0 alone for null, or 1 and then the value. A
        // null icon therefore costs one int, and 5 costs two.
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
        // Booleans are stored as 1 or 0, and the reader treats any non-zero value as true.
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
            // Reads in the same order as writeToParcel. text and type are read with !! because
            // writeToParcel never writes them as null.
            override fun createFromParcel(parcel: Parcel): BadgeViewModel {
                return BadgeViewModel(
                    parcel.readInt(),
                    parcel.readString()!!,
                    BadgeType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    ArrayList<Int>().apply {
                        // The size written first decides how many ints follow; a size of 0 leaves
                        // the list empty.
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
