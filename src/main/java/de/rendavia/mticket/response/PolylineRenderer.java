package de.rendavia.mticket.response;

/**
 * A polygon on the map, as renderers receive it to update it from a changed model.
 */
public interface PolylineRenderer<T> extends MapItemDiffer<T> {
}
