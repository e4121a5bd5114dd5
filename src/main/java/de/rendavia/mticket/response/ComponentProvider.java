package de.rendavia.mticket.response;

/**
 * Implemented by objects that hand out a Component.
 */
public interface ComponentProvider {
    Component getProvider();
}
