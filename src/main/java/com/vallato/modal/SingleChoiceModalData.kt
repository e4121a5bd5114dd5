package com.vallato.modal

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Parcelable by hand: the field order written in writeToParcel must match the read order in the
 * creator exactly.
 */
data class SingleChoiceModalData(
    val title: String,
    val choices: List<SingleChoiceModalItem>,
    val selectedIndex: Int?,
    val isNavigating: Boolean
) : Parcelable {

    /**
     * The defaults are given here. Some modals name the choices items and the selected index
     * selectedItemPos; a choice that dismisses on select (dismissOnSelect) does not navigate.
     */
    constructor(
        title: String,
        choices: List<SingleChoiceModalItem>? = null,
        selectedIndex: Int? = -1,
        isNavigating: Boolean = false,
        items: List<SingleChoiceModalItem>? = null,
        selectedItemPos: Int? = null,
        dismissOnSelect: Boolean? = null
    ) : this(
        title,
        choices ?: items.orEmpty(),
        selectedItemPos ?: selectedIndex,
        isNavigating || dismissOnSelect == false
    )

    /**
     * For the Java callers, which pass every parameter and a mask: a set bit (1 shl position)
     * gives the parameter at that position its default.
     */
    constructor(
        title: String,
        choices: List<SingleChoiceModalItem>?,
        selectedIndex: Int?,
        isNavigating: Boolean,
        mask: Int,
        marker: DefaultConstructorMarker?
    ) : this(
        title,
        choices.takeIf { mask and 2 == 0 }.orEmpty(),
        if (mask and 4 != 0) -1 else selectedIndex,
        isNavigating && mask and 8 == 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // Count is written before the items so the reader knows how many item records follow.
        dest.writeInt(choices.size)
        choices.forEach { choice -> choice.writeToParcel(dest, flags) }
        // Presence flag, followed by the value when present
        if (selectedIndex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(selectedIndex)
        }
        dest.writeInt(if (isNavigating) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SingleChoiceModalData> = SingleChoiceModalDataCreator()

        private class SingleChoiceModalDataCreator : Parcelable.Creator<SingleChoiceModalData> {
            override fun createFromParcel(source: Parcel): SingleChoiceModalData {
                val title = source.readString()!!
                val choicesCount = source.readInt()
                val choices = ArrayList<SingleChoiceModalItem>(choicesCount).apply {
                    repeat(choicesCount) {
                        add(SingleChoiceModalItem.CREATOR.createFromParcel(source))
                    }
                }
                // Reads the presence flag first; the value is read only when the flag is nonzero,
                // mirroring the write side.
                val selectedIndex = if (source.readInt() == 0) null else source.readInt()
                // Stored as 1 or 0; any nonzero value reads back as true.
                val isNavigating = source.readInt() != 0
                return SingleChoiceModalData(
                    title,
                    choices,
                    selectedIndex,
                    isNavigating
                )
            }

            override fun newArray(size: Int): Array<SingleChoiceModalData?> = arrayOfNulls(size)
        }
    }
}
