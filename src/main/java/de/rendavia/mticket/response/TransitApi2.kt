package de.rendavia.mticket.response

/**
 * The public transport service ([GeocodeApi]) under the name the service module provides it with.
 */
interface TransitApi2 : GeocodeApi
