/*
 * Holds a fallback URL and a list of per-language URLs. It writes them into one Parcel by calling
 * each nested type's own writeToParcel, and reads them back through each type's CREATOR.
 */
package com.vallato.remoteconfig.value

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GetTrafiForBusinessUrlData(
        val fallbackUrl: FallbackUrl,
        val localizedUrls: List<LocalizedUrl>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        fallbackUrl.writeToParcel(out, flags)
        with(out) {
            // The size goes first so the reader knows how many LocalizedUrl records follow; an
            // empty list writes only 0.
            writeInt(localizedUrls.size)
            localizedUrls.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetTrafiForBusinessUrlData> {
            override fun createFromParcel(p: Parcel) = GetTrafiForBusinessUrlData(
                    fallbackUrl = FallbackUrl.CREATOR.createFromParcel(p),
                    localizedUrls = with(p) {
                        // readInt runs once to size the list, and then the initializer reads each
                        // element in index order, which matches the write loop.
                        List(size = readInt()) { LocalizedUrl.CREATOR.createFromParcel(p) }
                    }
            )

            override fun newArray(size: Int) = arrayOfNulls<GetTrafiForBusinessUrlData?>(size)
        }
    }
}
