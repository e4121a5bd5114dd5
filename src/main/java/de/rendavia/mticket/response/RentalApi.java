/*
 * Declares blocking fetches of rental bookings and stations, each of which may throw IOException.
 */
package de.rendavia.mticket.response;

import java.io.IOException;

public interface RentalApi {

    RentalBookingsResponse getBookings() throws IOException;

    RentalStationsResponse getStations() throws IOException;
}
