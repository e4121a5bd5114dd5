/*
 * Visitor with one callback for rental bookings responses and one for rental stations responses;
 * both may throw IOException.
 */
package de.rendavia.mticket.response;

import java.io.IOException;

public interface MapVisitor {
    void visitLeg(RentalBookingsResponse rentalBookingsResponse) throws IOException;

    void visitRoute(RentalStationsResponse rentalStationsResponse) throws IOException;
}
