package de.rendavia.mticket.response

/**
 * The reverse geocode service under the name the injectors hand it on with.
 */
interface ConfigSource : ReverseGeocodeService
