package de.rendavia.mticket.response

import com.vallato.core.model.Provider
import com.vallato.core.model.VehicleType
import com.vallato.mapannotation.AnnotationSize

/** The icon label of this provider's vehicles of [vehicleType] on the map, at the given size. */
fun Provider.annotationLabel(annotationSize: AnnotationSize, vehicleType: VehicleType, defaultIcon: String?): String? =
    ProviderAnnotationsKt.annotationLabel(this, annotationSize, vehicleType, defaultIcon)
