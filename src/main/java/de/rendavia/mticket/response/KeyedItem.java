package de.rendavia.mticket.response;

/**
 * An element that carries a string key.
 */
public interface KeyedItem extends SourceElement {
    String getKey();
}
