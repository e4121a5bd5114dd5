package de.rendavia.mticket.response;

/**
 * Adds a single untyped value to the BaseProperty contract.
 */
public interface ValueHolder extends BaseProperty {
    /**
     * @return the value held by this instance
     */
    Object getValue();
}
