package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * An action the server allows on a rental booking; travels by name in parcels.
 */
enum class RentalBookingAction {
    @Named(name = "RESERVE")
    RESERVE,
    @Named(name = "CREATE_PENDING")
    CREATE_PENDING,
    @Named(name = "CANCEL")
    CANCEL,
    @Named(name = "LEASE")
    LEASE,
    @Named(name = "FINISH")
    FINISH,
    @Named(name = "UPDATE_TRIP_FROM")
    UPDATE_TRIP_FROM,
    @Named(name = "UPDATE_TRIP_TO")
    UPDATE_TRIP_TO,
    @Named(name = "UPDATE_TRIP_START_TIME")
    UPDATE_TRIP_START_TIME,
    @Named(name = "UPDATE_TRIP_END_TIME")
    UPDATE_TRIP_END_TIME
}
