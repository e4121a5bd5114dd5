/*
 * Recycler adapter that lists the vehicles available at one rental station. The constructor
 * registers a VehicleItemDelegate and then turns each of the station's availabilities, in order,
 * into one item. Each item carries the provider, the vehicle, whether the controller still marks
 * that vehicle as unseen, and the sustainability details with their click handler. It also carries
 * an AvailabilitySelectAction that reports its availability to onResultSelected. The finished list
 * is submitted in one call.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Provider;
import com.vallato.core.model.RentalStationWithAvailabilities;
import com.vallato.core.model.RentalVehicle;
import com.vallato.core.model.StationAvailability;
import com.vallato.core.model.SustainabilitySourceDetails;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StationAvailabilityList extends DelegatingAdapter {

    public StationAvailabilityList(AppImageLoader appImageLoader,
                                   NewIntegrationsController newIntegrationsController,
                                   com.vallato.core.model.Provider provider,
                                   RentalStationWithAvailabilities fromStation,
                                   Function1<? super StationAvailability, Unit> onResultSelected,
                                   Function1<? super SustainabilitySourceDetails, Unit> onSustainabilityDetailsClick,
                                   SustainabilitySourceDetails sustainabilitySourceDetails) {
        // Java requires super() first, so the delegate is built before the null checks below run.
        super(new VehicleItemDelegate(appImageLoader));
        Intrinsics.checkNotNullParameter(appImageLoader, "appImageLoader");
        Intrinsics.checkNotNullParameter(newIntegrationsController, "newIntegrationsController");
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(fromStation, "fromStation");
        // The sustainability arguments are not checked and may be null; every item receives them
        // as given.
        Intrinsics.checkNotNullParameter(onResultSelected, "onResultSelected");

        Iterable availabilities = fromStation.getAvailabilities();
        // Initial capacity comes from collectionSizeOrDefault with 10 as the fallback argument,
        // and it affects allocation only.
        Collection items = new ArrayList(CollectionUtils.collectionSizeOrDefault(availabilities, 10));
        Iterator iterator = availabilities.iterator();

        while (iterator.hasNext()) {
            StationAvailability availability = (StationAvailability) iterator.next();
            RentalVehicle vehicle = availability.getVehicle();
            // The controller is asked once per vehicle, so an empty availability list yields an
            // empty item list and no controller calls.
            boolean isNewIntegration = newIntegrationsController.isUnseenRentalVehicle(availability.getVehicle());
            VehicleItemDelegate.Item item = new VehicleItemDelegate.Item(
                    provider,
                    vehicle,
                    isNewIntegration,
                    true,
                    new AvailabilitySelectAction(onResultSelected, availability),
                    sustainabilitySourceDetails,
                    onSustainabilityDetailsClick
            );

            items.add(item);
        }

        this.submitItems((List) items);
    }
}
