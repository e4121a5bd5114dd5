package de.rendavia.mticket.response

/**
 * The departures service under the name the service module provides it with.
 */
interface OnThriftInterceptor : TransitApi3
