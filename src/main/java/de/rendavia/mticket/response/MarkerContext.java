package de.rendavia.mticket.response;

/**
 * A polyline on the map, as renderers receive it to update it from a changed model.
 */
public interface MarkerContext<T> extends MapItemHolder<T> {
}
