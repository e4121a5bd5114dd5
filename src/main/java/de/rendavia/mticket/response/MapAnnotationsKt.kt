/*
 * Converts map data into annotation models for drawing. Station pins become pins or dots depending
 * on zoom, and a map objects response becomes shared-vehicle, vehicle-group and stop annotations,
 * coloured from the first matching home item. Both public functions only delegate to private
 * extensions and return untyped lists that mix the model types.
 */
@file:JvmName("MapAnnotationsKt")

package de.rendavia.mticket.response

import android.graphics.Color.WHITE
import com.vallato.core.model.HomeItem
import com.vallato.core.model.MapObjectsResponse
import com.vallato.core.model.MapPin
import com.vallato.core.model.VehicleType
import com.vallato.core.model.exists
import com.vallato.mapannotation.AnnotationSize
import com.vallato.mapannotation.model.StopAnnotation
import de.rendavia.mticket.response.MapItemModel as DotAnnotation
import de.rendavia.mticket.response.MapPinModel as PinAnnotation

fun stationAnnotations(mapPins: List<MapPin>, zoomLevel: Float): List<Any> {
    return mapPins.buildStationAnnotations(zoomLevel)
}

fun mapAnnotations(
    mapObjects: MapObjectsResponse,
    markerStyle: AnnotationSize,
    zoomLevel: Float,
    originalItems: List<HomeItem>,
): List<Any> {
    return mapObjects.buildMapAnnotations(markerStyle, zoomLevel, originalItems)
}

private fun List<MapPin>.buildStationAnnotations(zoomLevel: Float): List<Any> {
    // Keeps only pins whose icon is exactly "jelbistation"; every other pin is dropped.
    return filter { it.icon == "jelbistation" }
        .map { mapPin ->
            if (zoomLevel > 13.0f) {
                PinAnnotation(
                    id = mapPin.id,
                    location = mapPin.location,
                    elevation = if (zoomLevel < 14.5f) 4.0f else 2.0f,
                )
            } else {
                DotAnnotation(
                    mapPin.location,
                    mapPin.color.toColorInt(),
                    4.0f,
                )
            }
        }
}

private fun MapObjectsResponse.buildMapAnnotations(
    markerStyle: AnnotationSize,
    zoomLevel: Float,
    originalItems: List<HomeItem>,
): List<Any> {
    // Every size other than SMALL counts as big.
    val big = markerStyle != AnnotationSize.SMALL
    // Starting from an empty List<Any> lets + join the three differently typed lists in order:
    // vehicles, then groups, then stops. Only stops with at least one schedule are included, and
    // stops whose annotation comes back null are dropped.
    return emptyList<Any>() +
            sharedVehicles
                .map { sharedVehiclesWithWalkingDurations ->
                    val provider = sharedVehiclesWithWalkingDurations.provider
                    sharedVehiclesWithWalkingDurations.vehiclesWithWalkDuration
                        .map { vehicleWithWalkDuration ->
                            val originalItem = originalItems.firstOrNull {
                                it.providerIds.contains(provider.id) && vehicleWithWalkDuration.vehicle.type == it.sharingVehicleType
                            }
                            // Label text joins the provider id and the type value, so "ab" and
                            // "bike" give "abbike"; kick scooters show only the type value.
                            vehicleWithWalkDuration.getVehicleAnnotation(
                                provider = provider,
                                big = big,
                                markerStyle = markerStyle,
                                color = originalItem?.color.toColorInt(),
                                textColor = WHITE,
                                text = if (vehicleWithWalkDuration.vehicle.type != VehicleType.KICK_SCOOTER) provider.id + vehicleWithWalkDuration.vehicle.type.value else vehicleWithWalkDuration.vehicle.type.value
                            )
                        }
                }
                .flatten() +
            sharedGroups
                .flatMap { sharedVehicleGroups ->
                    sharedVehicleGroups.vehicleGroups
                        .map { vehicleGroup ->
                            val originalItem = originalItems.firstOrNull {
                                // Takes the first home item matching type, provider and the
                                // group's vehicle type; without a match, background and foreground
                                // are null.
                                it.exists(it.type, sharedVehicleGroups.provider.id, vehicleGroup.vehicleType)
                            }
                            vehicleGroup.getVehicleGroupAnnotation(
                                provider = sharedVehicleGroups.provider,
                                big = big,
                                markerStyle = markerStyle,
                                image = sharedVehicleGroups.provider.getTransportIcon(vehicleGroup.vehicleType, image = null),
                                background = originalItem?.color,
                                foreground = originalItem?.accentColor
                            )
                        }
                } +
            stops
                .filter { it.schedules.isNotEmpty() }
                .mapNotNull { it.getStopAnnotation(big, markerStyle, StopAnnotation.fromZoom(zoomLevel)) }
}
