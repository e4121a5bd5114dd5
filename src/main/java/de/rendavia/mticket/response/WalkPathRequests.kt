package de.rendavia.mticket.response

import com.vallato.core.model.LatLng
import com.vallato.core.model.WalkPathResponse

/** The walking path from [location] to [stopLocation]. */
fun fetchWalkPath(directions: Directions, location: LatLng, stopLocation: LatLng): ResponseCall<WalkPathResponse> =
    directions.getWalkingPath(location.lat, location.lng, stopLocation.lat, stopLocation.lng)

/** Runs the request in the background; the result comes back on the main thread. */
fun <T> ResponseCall<T>.asyncSubscribe(onResult: (Result<T>) -> Unit): Disposable = enqueue(onResult)

/** The walking path between two points, as the track screen asks for it. */
fun Directions.walkPath(from: LatLng, to: LatLng): ResponseCall<WalkPathResponse> = fetchWalkPath(this, from, to)
