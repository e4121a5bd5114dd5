package com.vallato.modal

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable by hand: the field order written in writeToParcel must match the read order in the
 * creator exactly.
 */
data class SingleChoiceModalData(
    val title: String,
    val choices: List<SingleChoiceModalItem> = emptyList(),
    val selectedIndex: Int? = -1,
    val isNavigating: Boolean = false
) : Parcelable {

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
