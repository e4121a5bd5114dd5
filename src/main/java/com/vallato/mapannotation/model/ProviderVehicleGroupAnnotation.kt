/*
 * Describes one provider's vehicle group on the map, with its Ingredient, walking-time text and
 * display options, and parcels it in a fixed field order that CREATOR reads back in the same
 * order.
 */
package com.vallato.mapannotation.model

import android.os.Parcel
import android.os.Parcelable
import com.vallato.core.model.Provider
import com.vallato.core.model.VehicleGroup
import com.vallato.mapannotation.AnnotationSize

/**
 * Map annotation for a group of vehicles of a provider.
 */
data class ProviderVehicleGroupAnnotation(
    val provider: Provider,
    val vehicleGroup: VehicleGroup,
    val ingredient: Ingredient,
    val walkDurationText: String?,
    val clickable: Boolean = true,
    val annotationSize: AnnotationSize = AnnotationSize.LARGE,
    val type: GroupAnnotationType = GroupAnnotationType.VEHICLES
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(provider, flags)
        out.writeParcelable(vehicleGroup, flags)
        // Ingredient writes itself inline without a class name, so the reader must call
        // Ingredient.CREATOR directly at this same position instead of using readParcelable.
        ingredient.writeToParcel(out, flags)
        out.writeString(walkDurationText)
        out.writeInt(if (clickable) 1 else 0)
        out.writeString(annotationSize.name)
        // Enums travel by name and come back through valueOf, which throws
        // IllegalArgumentException for a name that this build does not define.
        out.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<ProviderVehicleGroupAnnotation> {
        override fun createFromParcel(parcel: Parcel): ProviderVehicleGroupAnnotation {
            return ProviderVehicleGroupAnnotation(
                parcel.readParcelable(ProviderVehicleGroupAnnotation::class.java.classLoader)!!,
                parcel.readParcelable(ProviderVehicleGroupAnnotation::class.java.classLoader)!!,
                Ingredient.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0,
                AnnotationSize.valueOf(parcel.readString()!!),
                GroupAnnotationType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ProviderVehicleGroupAnnotation?> {
            return arrayOfNulls(size)
        }
    }
}
