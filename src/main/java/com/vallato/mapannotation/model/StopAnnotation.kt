/*
 * Pairs a stop and its schedules with the Ingredients drawn for it and its display options. It
 * parcels them in a fixed order and decides from the map zoom whether stops count as high-zoom.
 */
package com.vallato.mapannotation.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.vallato.core.model.StopWithSchedules
import com.vallato.mapannotation.AnnotationSize

/**
 * Moshi generates a JSON adapter for this class. When clusterGroupId is not given, its default
 * takes the first transport's icon, and first() throws NoSuchElementException if the stop has no
 * transports.
 */
@JsonClass(generateAdapter = true)
data class StopAnnotation(
    val stopWithSchedules: StopWithSchedules,
    val ingredients: List<Ingredient>,
    val clusterGroupId: String = stopWithSchedules.stop.transports.first().icon,
    val clickable: Boolean,
    val annotationSize: AnnotationSize,
    val showScheduleBadges: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(stopWithSchedules, flags)
        // The count goes ahead of the items so the reader knows how many Ingredients follow. An
        // empty list writes only 0.
        out.writeInt(ingredients.size)
        ingredients.forEach { it.writeToParcel(out, flags) }
        out.writeString(clusterGroupId)
        out.writeInt(if (clickable) 1 else 0)
        out.writeString(annotationSize.name)
        out.writeInt(if (showScheduleBadges) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StopAnnotation> = object : Parcelable.Creator<StopAnnotation> {
            override fun createFromParcel(parcel: Parcel): StopAnnotation {
                val stopWithDepartures = parcel.readParcelable<StopWithSchedules>(StopAnnotation::class.java.classLoader)!!
                val ingredients = List(parcel.readInt()) {
                    Ingredient.CREATOR.createFromParcel(parcel)
                }
                // clusterGroupId is never null when written, so this !! fails only if the parcel's
                // layout does not match writeToParcel.
                val clusterGroupId = parcel.readString()!!
                val clickable = parcel.readInt() != 0
                val annotationSize = AnnotationSize.valueOf(parcel.readString()!!)
                val showScheduleBadges = parcel.readInt() != 0
                return StopAnnotation(stopWithDepartures, ingredients, clusterGroupId, clickable, annotationSize, showScheduleBadges)
            }

            override fun newArray(size: Int): Array<StopAnnotation?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * 18 is the cut-off: a zoom of 17.9 is not high, while 18.0 is.
         */
        fun isHighZoomLevel(zoomLevel: Float) = zoomLevel >= 18

        /** Whether stops drawn at [zoomLevel] are highlighted: the same test as [isHighZoomLevel]. */
        fun fromZoom(zoomLevel: Float) = isHighZoomLevel(zoomLevel)
    }
}
