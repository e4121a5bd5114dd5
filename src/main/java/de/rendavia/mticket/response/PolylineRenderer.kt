package de.rendavia.mticket.response

import com.vallato.map.MapFeature

/**
 * A polygon on the map, as renderers receive it to update it from a changed model.
 */
interface PolylineRenderer<T> : MapFeature<T>
