package de.rendavia.mticket.response

/**
 * Told which model's annotation was tapped on the map.
 */
interface AnnotationClickListener<M> {
    fun onAnnotationClick(model: M)
}
