package de.rendavia.mticket.response

/**
 * The departures service under the name the service module provides it with. Retrofit builds
 * this one interface, so the service it gives is also the [ViewModel2] the departure screens are
 * injected with, and the [DeparturesService] that holds the calls.
 */
interface OnThriftInterceptor : ViewModel2
