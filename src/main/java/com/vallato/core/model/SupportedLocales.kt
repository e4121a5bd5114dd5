/*
 * Wraps a list of Locale values so the list can travel as one Parcelable. Writing emits the list
 * size and then each locale inline. Reading takes the size and calls Locale.CREATOR that many
 * times, so the locales keep their order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable

data class SupportedLocales(
    val list: List<Locale>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(list.size)
        list.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SupportedLocales> = object :
            Parcelable.Creator<SupportedLocales> {
            override fun createFromParcel(parcel: Parcel): SupportedLocales {
                val size = parcel.readInt()
                val list = ArrayList<Locale>(size)
                for (i in 0 until size) {
                    list.add(Locale.CREATOR.createFromParcel(parcel))
                }

                return SupportedLocales(list)
            }

            override fun newArray(size: Int): Array<SupportedLocales?> {
                return arrayOfNulls(size)
            }
        }
    }
}
