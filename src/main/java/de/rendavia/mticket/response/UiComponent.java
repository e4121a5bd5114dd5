package de.rendavia.mticket.response;

/**
 * Marker for targets that stand for a part of the user interface.
 */
public interface UiComponent {
}
