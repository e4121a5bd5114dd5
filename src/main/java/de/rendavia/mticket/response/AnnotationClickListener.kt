package de.rendavia.mticket.response

/**
 * Told which model's annotation was tapped on the map: the map controller's [MarkerListener]
 * under the name the map screens implement.
 */
interface AnnotationClickListener<M> : MarkerListener<M>
