package de.rendavia.mticket.response

/**
 * The nearby stops service under the name the service module provides it with.
 */
interface StopsApi : NearbyStopsService
