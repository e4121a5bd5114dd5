package de.rendavia.mticket.response

/**
 * Starts, updates and reports active trips; the endpoints are those of [ActiveTripApi].
 */
interface ActiveTripService : ActiveTripApi

/** Route details start an active trip through the same service. */
typealias TripService = ActiveTripService
