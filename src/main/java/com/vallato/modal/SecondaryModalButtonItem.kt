/*
 * A Parcelable button item with a tag, text, analytics info and an optional icon. The secondary
 * constructors supply defaults and let destinationId stand in for a missing tag. writeToParcel and
 * CREATOR must use the same field order, with a presence flag written before the icon.
 */
package com.vallato.modal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.vallato.analytics.Analytics
import kotlin.jvm.internal.DefaultConstructorMarker

data class SecondaryModalButtonItem(
    override val tag: String,
    override val text: String?,
    override val analyticsInfo: Analytics.Info?,
    @DrawableRes override val iconRes: Int?
) : ActionButton(tag, text, analyticsInfo, iconRes) {

    /** The defaults are given here; some modals name the tag destinationId. */
    constructor(
        tag: String? = null,
        text: String? = null,
        analyticsInfo: Analytics.Info? = null,
        @DrawableRes iconRes: Int? = null,
        destinationId: String? = null
    ) : this(tag ?: destinationId.orEmpty(), text, analyticsInfo, iconRes)

    /**
     * For the Java callers, which pass every parameter and a mask: a set bit (1 shl position)
     * gives the parameter at that position its default.
     */
    constructor(
        tag: String,
        text: String?,
        analyticsInfo: Analytics.Info?,
        iconRes: Int?,
        mask: Int,
        marker: DefaultConstructorMarker?
    ) : this(tag, text, analyticsInfo.takeIf { mask and 4 == 0 }, iconRes.takeIf { mask and 8 == 0 })

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tag)
        dest.writeString(text)
        dest.writeParcelable(analyticsInfo, flags)
        // The icon is written as a flag followed by the value only when one exists. A null icon
        // writes just 0, and icon 5 writes 1 and then 5.
        dest.writeInt(if (iconRes == null) 0 else 1)
        iconRes?.let { dest.writeInt(it) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SecondaryModalButtonItem> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                SecondaryModalButtonItem(
                    readString()!!,
                    readString(),
                    readParcelable(
                        SecondaryModalButtonItem::class.java.classLoader),
                    readInt().takeIf { it != 0 }?.let { readInt() }
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<SecondaryModalButtonItem>(size)
        }
    }
}
