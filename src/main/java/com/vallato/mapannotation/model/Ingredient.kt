/*
 * Holds an optional icon id plus fill and tint colour ints, with a black fill and a white tint by
 * default; Moshi generates its JSON adapter and Parcelable support is written by hand.
 */
package com.vallato.mapannotation.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ingredient(
    val iconId: String?,
    @ColorInt val fill: Int = Color.BLACK,
    @ColorInt val tint: Int = Color.WHITE
) : Parcelable {

    override fun toString(): String {
        return "Ingredient(iconId='$iconId', fill='$fill', tint='$tint')"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconId)
        parcel.writeInt(fill)
        parcel.writeInt(tint)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the companion itself is the Parcelable creator; fields are read back in the
     * order writeToParcel writes them: iconId, fill, tint.
     */
    companion object CREATOR : Parcelable.Creator<Ingredient> {
        override fun createFromParcel(parcel: Parcel): Ingredient {
            return Ingredient(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Ingredient?> {
            return arrayOfNulls(size)
        }
    }
}
