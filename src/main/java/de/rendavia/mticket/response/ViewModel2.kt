package de.rendavia.mticket.response

/**
 * The departures service under the name the stop departure list is injected with.
 */
interface ViewModel2 : DeparturesService
