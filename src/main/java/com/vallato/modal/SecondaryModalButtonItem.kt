package com.vallato.modal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.vallato.analytics.Analytics

data class SecondaryModalButtonItem(
    override val tag: String,
    override val text: String?,
    override val analyticsInfo: Analytics.Info? = null,
    @DrawableRes override val iconRes: Int? = null
) : ActionButton(tag, text, analyticsInfo, iconRes) {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tag)
        dest.writeString(text)
        dest.writeParcelable(analyticsInfo, flags)
        // A 0/1 flag is written first so a null icon can be told apart from any stored int;
        // createFromParcel must read the fields in this same order.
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
