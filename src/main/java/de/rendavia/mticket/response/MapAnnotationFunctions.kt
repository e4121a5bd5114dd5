@file:JvmName("MapAnnotationFunctionsKt")

package de.rendavia.mticket.response

import androidx.annotation.ColorInt
import com.vallato.core.model.Provider
import com.vallato.core.model.StopWithSchedules
import com.vallato.core.model.VehicleGroup
import com.vallato.core.model.VehicleType
import com.vallato.core.model.VehicleWithWalkDuration
import com.vallato.mapannotation.AnnotationSize
import com.vallato.mapannotation.model.GroupAnnotationType
import com.vallato.mapannotation.model.ProviderVehicleAnnotation
import com.vallato.mapannotation.model.ProviderVehicleGroupAnnotation
import com.vallato.mapannotation.model.StopAnnotation

/*
 * The annotation builders of the map, in the form the Kotlin map code calls them, handing on to
 * the Java factories that hold the work.
 */

/** The annotation of one shared vehicle, drawn in [color] with [text] in [textColor]. */
fun VehicleWithWalkDuration.getVehicleAnnotation(
    provider: Provider,
    big: Boolean,
    markerStyle: AnnotationSize,
    @ColorInt color: Int,
    @ColorInt textColor: Int?,
    text: String?
): ProviderVehicleAnnotation =
    ProviderAnnotationsKt.vehicleAnnotation(this, provider, big, markerStyle, color, textColor, text)

/** The annotation of a group of shared vehicles; colours left out come from the provider. */
fun VehicleGroup.getVehicleGroupAnnotation(
    provider: Provider,
    big: Boolean,
    markerStyle: AnnotationSize,
    type: GroupAnnotationType = GroupAnnotationType.VEHICLES,
    image: String?,
    background: String?,
    foreground: String?
): ProviderVehicleGroupAnnotation =
    ProviderAnnotationsKt.vehicleGroupAnnotation(this, provider, big, markerStyle, type, image, background, foreground)

/** The provider's icon for [vehicleType], [image] naming a vehicle subtype; the provider's own icon otherwise. */
fun Provider.getTransportIcon(vehicleType: VehicleType?, image: String?): String? =
    ProviderExtensionsKt.getTransportIcon(this, vehicleType, image)

/** The annotation of this stop, or null when it has no transport to draw. */
fun StopWithSchedules.getStopAnnotation(
    showScheduleBadges: Boolean,
    annotationSize: AnnotationSize,
    isHighlighted: Boolean
): StopAnnotation? = TransportIngredientsKt.createStopAnnotation(this, showScheduleBadges, annotationSize, isHighlighted)
