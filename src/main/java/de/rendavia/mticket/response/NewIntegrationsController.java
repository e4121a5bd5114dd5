package de.rendavia.mticket.response;

import com.vallato.core.model.HomeItem;
import com.vallato.core.model.ProviderGroupType;
import com.vallato.core.model.RentalVehicle;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.VehicleType;

/**
 * Tells which vehicles belong to a newly integrated provider that the user has not seen yet, so
 * the screens can badge them, and records a vehicle as seen. VehicleSharingManager implements it;
 * the screens call it their new-integrations controller.
 */
public interface NewIntegrationsController {

    void addRentalVehicle(RentalVehicle vehicle);

    void addSharedVehicle(SharedVehicle vehicle);

    boolean isUnseenRentalVehicle(RentalVehicle vehicle);

    boolean isUnseenSharedVehicle(SharedVehicle vehicle);

    boolean isUnseenVehicle(String providerId, ProviderGroupType groupType, VehicleType vehicleType, String vehicleSubtype);

    boolean hasVehicleFor(HomeItem homeItem);
}
