/*
 * Carries a current and total count across Android parcels as two ints.
 */
package com.vallato.router.input

import android.os.Parcel
import android.os.Parcelable

data class RequirementProgress(val current: Int, val total: Int) : Parcelable {
    private class RequirementProgressCreator : Parcelable.Creator<RequirementProgress> {
        override fun createFromParcel(parcel: Parcel): RequirementProgress {
            // Kotlin evaluates arguments left to right, so the first int read becomes current,
            // matching the order in writeToParcel; reordering either side swaps the two fields.
            return RequirementProgress(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<RequirementProgress?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.current)
        out.writeInt(this.total)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequirementProgress> = RequirementProgressCreator()
    }
}
