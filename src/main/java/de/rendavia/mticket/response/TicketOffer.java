/*
 * List item and response marker that also exposes a TypeProjection through getOffer.
 */
package de.rendavia.mticket.response;

public interface TicketOffer extends ListItem2, ResponseMarker2 {
    TypeProjection getOffer();
}
