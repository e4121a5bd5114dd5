package de.rendavia.mticket.response;

/**
 * Any object which implements this interface provides a count.
 */
public interface ItemCounter {

    /**
     * Returns the number of items this object provides.
     */
    int getCount();
}
