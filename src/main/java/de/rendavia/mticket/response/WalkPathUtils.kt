@file:JvmName("WalkPathUtils")

package de.rendavia.mticket.response

import android.graphics.Color
import androidx.annotation.ColorInt
import com.vallato.core.model.LatLng
import com.vallato.core.model.WalkPath

/**
 * The point of this walk's shape nearest to [location]: where its duration label stands. Null
 * when the shape has no points. Java callers know it as `findNearestPoint`.
 */
@JvmName("findNearestPoint")
fun WalkPath.labelPosition(location: LatLng): LatLng? =
    PolylineKt.decodePolyline(shape).minByOrNull { GeoDistance.distanceBetween(it, location) }

/** The walk's line on the map, in [color] (black when none is given). */
fun WalkPath.toPolylineAnnotation(@ColorInt color: Int = Color.BLACK): WalkingPathAnnotation =
    RouteShapeKt.toPolylineOptions(this, color)

/**
 * The map items of a walk from [location]: its line, and its duration label at the point of the
 * line nearest to [location] (left out when the line has no points).
 */
fun walkPathItems(walkPath: WalkPath, location: LatLng): List<Any> =
    listOfNotNull(
        walkPath.toPolylineAnnotation(),
        walkPath.labelPosition(location)?.let { WalkingAnnotation(it, walkPath.duration.text) },
    )
