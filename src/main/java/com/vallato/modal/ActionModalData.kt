package com.vallato.modal

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class ActionModalData(
    val title: String?,
    val titleCentered: Boolean = true,
    val body: CharSequence? = null,
    val subtitleCentered: Boolean = true,
    @ColorInt val subtitleColor: Int? = null,
    val note: CharSequence? = null,
    val noteHasLink: Boolean = false,
    @DrawableRes val icon: Int? = null,
    @DrawableRes val image: Int? = null,
    val buttons: List<ActionButton> = emptyList(),
    val autoCancelEnabled: Boolean = false,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Field order here must match createFromParcel exactly; adding or reordering a field needs the
     * same change in both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeInt(if (titleCentered) 1 else 0)
        TextUtils.writeToParcel(body, out, flags)
        out.writeInt(if (subtitleCentered) 1 else 0)
        // Nullable ints are written as a presence flag (0 or 1) followed by the value only when
        // present, e.g. color 5 writes 1 then 5, null writes just 0.
        if (subtitleColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subtitleColor)
        }
        TextUtils.writeToParcel(note, out, flags)
        out.writeInt(if (noteHasLink) 1 else 0)
        if (icon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(icon)
        }
        if (image == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(image)
        }
        // The count goes first so the reader knows how many parcelables follow; an empty list
        // writes 0 and nothing else.
        out.writeInt(buttons.size)
        buttons.forEach { out.writeParcelable(it, flags) }
        out.writeInt(if (autoCancelEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionModalData> =
            object : Parcelable.Creator<ActionModalData> {
                // Booleans come back as any non-zero int meaning true, mirroring the 1/0 written
                // above.
                override fun createFromParcel(parcel: Parcel): ActionModalData = with(parcel) {
                    val title = readString()
                    val titleCentered = readInt() != 0
                    val subtitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this)
                    val subTitleCentered = readInt() != 0
                    // The flag is read first; the second readInt runs only when the flag is
                    // non-zero, keeping the read position aligned.
                    val subtitleColor = if (readInt() == 0) null else readInt()
                    val note = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this)
                    val noteHasLink = readInt() != 0
                    val icon = if (readInt() == 0) null else readInt()
                    val image = if (readInt() == 0) null else readInt()
                    // readParcelable returns nullable items, so the list is cast to non-null
                    // ActionButton.
                    @Suppress("UNCHECKED_CAST")
                    val actionButtons = List(readInt()) {
                        readParcelable<ActionButton>(ActionModalData::class.java.classLoader)
                    } as List<ActionButton>
                    val autoCancelEnabled = readInt() != 0
                    ActionModalData(
                        title,
                        titleCentered,
                        subtitle,
                        subTitleCentered,
                        subtitleColor,
                        note,
                        noteHasLink,
                        icon,
                        image,
                        actionButtons,
                        autoCancelEnabled
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<ActionModalData>(size)
            }
    }
}
