package de.rendavia.mticket.response

/**
 * The transit vehicles service under the name the service module provides it with.
 */
interface HikeAndRideApi : TransitVehicleApi
