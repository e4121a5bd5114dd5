package de.rendavia.mticket.response;

/**
 * Declares no members of its own; it only extends HeaderFooterComponent.
 */
public interface ResponseMarker5 extends HeaderFooterComponent {
}
