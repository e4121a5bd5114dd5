package de.rendavia.mticket.response

import com.vallato.core.model.ActiveTripSteps
import com.vallato.core.model.DisruptionSeverity
import com.vallato.core.model.Provider
import com.vallato.core.model.VehicleGroup
import com.vallato.mapannotation.AnnotationSize
import com.vallato.mapannotation.model.GroupAnnotationType
import com.vallato.mapannotation.model.ProviderVehicleGroupAnnotation

/**
 * The group as a map marker of [provider], in the provider's icon and colours; [annotationType]
 * says whether it counts vehicles or free parking spots.
 */
fun VehicleGroup.asMapAnnotation(
    provider: Provider,
    isSelected: Boolean,
    annotationSize: AnnotationSize = AnnotationSize.LARGE,
    annotationType: GroupAnnotationType = GroupAnnotationType.VEHICLES,
): ProviderVehicleGroupAnnotation =
    ProviderAnnotationsKt.vehicleGroupAnnotation(this, provider, isSelected, annotationSize, annotationType, null, null, null)

/** The trip's step kinds as analytics names them, comma separated ("WALK,TRANSIT,WALK"). */
fun ActiveTripSteps.modesText(): String = TripTextFormatter.describeSteps(this)

/** The severity as analytics events name it. */
fun DisruptionSeverity?.trackingKey(): String = DisruptionSeverityColors.trackingValue(this)
