/*
 * Extends SourceElementProvider with one accessor returning the session as ListItem3.
 */
package de.rendavia.mticket.response;

public interface BookingSession extends SourceElementProvider {
    ListItem3 getSession();
}
