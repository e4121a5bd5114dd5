/*
 * Callback interface for a rental station screen: retry, choose a station availability with its
 * provider and two stations, or choose a vehicle type and trip mode with two long values and two
 * stations.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Provider;
import com.vallato.core.model.RentalStationWithAvailabilities;
import com.vallato.core.model.RentalTripMode;
import com.vallato.core.model.StationAvailability;
import com.vallato.core.model.VehicleType;

public interface RentalStationListener {
    void onRetry();

    void onStationSelected(StationAvailability stationAvailability, Provider provider, RentalStationWithAvailabilities rentalStationWithAvailabilities, RentalStationWithAvailabilities rentalStationWithAvailabilities2);

    void onVehicleSelected(VehicleType vehicleType, RentalTripMode rentalTripMode, long j, long j2, RentalStationWithAvailabilities rentalStationWithAvailabilities, RentalStationWithAvailabilities rentalStationWithAvailabilities2);
}
