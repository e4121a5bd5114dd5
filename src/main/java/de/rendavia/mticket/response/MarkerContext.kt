package de.rendavia.mticket.response

/**
 * A polyline on the map, as renderers receive it to update it from a changed model.
 */
interface MarkerContext<T> : MapItemHolder<T>
