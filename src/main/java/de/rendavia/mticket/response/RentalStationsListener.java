/*
 * Listener with two callbacks: a no-argument onRetry, and onRentalStationsUpdated. The second
 * carries provider, vehicle type, trip mode, start and end stations, and start and end times as
 * longs.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Provider;
import com.vallato.core.model.RentalStationWithAvailabilities;
import com.vallato.core.model.RentalTripMode;
import com.vallato.core.model.VehicleType;

public interface RentalStationsListener {

    void onRetry();

    void onRentalStationsUpdated(Provider provider, VehicleType vehicleType, RentalTripMode rentalTripMode, RentalStationWithAvailabilities startStation, RentalStationWithAvailabilities endStation, long startTime, long endTime);
}
