package de.rendavia.mticket.response

/**
 * The sustainability service as the service module creates it.
 */
interface SustainabilityService : SustainabilityApi
