/*
 * Bundles a provider, a rental station with its availabilities, the Ingredient that styles it, an
 * optional walk duration text and display flags, and makes the bundle Parcelable by writing and
 * reading each field in a fixed order.
 */
package com.vallato.mapannotation.model

import android.os.Parcel
import android.os.Parcelable
import com.vallato.core.model.Provider
import com.vallato.core.model.RentalStationWithAvailabilities
import com.vallato.mapannotation.AnnotationSize

data class ProviderRentalStationAnnotation(
    val provider: Provider,
    val stationWithAvailabilities: RentalStationWithAvailabilities,
    val ingredient: Ingredient,
    val walkDurationText: String?,
    val infoBubbleEnabled: Boolean,
    val clickable: Boolean = true,
    val annotationSize: AnnotationSize = AnnotationSize.LARGE
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Provider and station are written with class-name headers and read back with this class's
        // loader; the Ingredient is written inline, so the reader must call
        // Ingredient.createFromParcel at the same position.
        parcel.writeParcelable(provider, flags)
        parcel.writeParcelable(stationWithAvailabilities, flags)
        ingredient.writeToParcel(parcel, flags)
        parcel.writeString(walkDurationText)
        // Booleans travel as 1 or 0 ints, and any non-zero value reads back as true.
        parcel.writeInt(if (infoBubbleEnabled) 1 else 0)
        parcel.writeInt(if (clickable) 1 else 0)
        // The enum is stored by its name; on reading, valueOf throws if the name is not a constant
        // of AnnotationSize.
        parcel.writeString(annotationSize.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProviderRentalStationAnnotation> {
        override fun createFromParcel(parcel: Parcel): ProviderRentalStationAnnotation {
            return ProviderRentalStationAnnotation(
                parcel.readParcelable<Provider>(ProviderRentalStationAnnotation::class.java.classLoader)!!,
                parcel.readParcelable<RentalStationWithAvailabilities>(ProviderRentalStationAnnotation::class.java.classLoader)!!,
                Ingredient.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                AnnotationSize.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ProviderRentalStationAnnotation?> {
            return arrayOfNulls(size)
        }
    }
}
