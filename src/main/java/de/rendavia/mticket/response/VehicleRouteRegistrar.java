/*
 * Registers navigation targets for vehicle sharing. registerRoutes binds four destination key
 * classes to handlers, and each handler builds a fragment and asks the shared navigator to show
 * it. Every handler but the scanner splits on whether the vehicle type is micromobility. Such
 * types go to one micromobility screen with provider ids and a preselection; other types go to
 * their own list, group or vehicle screen. For groups the provider list comes from the current
 * city's home items, read through the city manager at navigation time.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.City;
import com.vallato.core.model.HomeItem;
import com.vallato.core.model.SelectedVehicleData;
import com.vallato.core.model.VehicleType;
import com.vallato.core.model.VehicleTypeKt;
import com.vallato.navigator.BaseScreenFragment;
import com.vallato.ondemand.sharing.group.VehicleGroupFragment;
import com.vallato.ondemand.sharing.list.VehicleSharingFragment;
import com.vallato.ondemand.sharing.mobility.MicroMobilityFragment;
import com.vallato.ondemand.sharing.quickunlock.VehicleScannerFragment;
import com.vallato.ondemand.sharing.vehicle.SharedVehicleFragment;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VehicleRouteRegistrar implements StationStore {
    /**
     * All four handlers navigate through this one instance.
     */
    private final CompositeNavigator navigator;
    private final CityManager cityManager;

    public VehicleRouteRegistrar(CompositeNavigator navigator, CityManager cityManager) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(cityManager, "cityManager");
        this.navigator = navigator;
        this.cityManager = cityManager;
    }

    /**
     * Static entry to findProviderIds that takes the registrar explicitly; the group handler calls
     * it.
     */
    public static final List providerIdsFor(VehicleRouteRegistrar registrar, VehicleType vehicleType) {
        return registrar.findProviderIds(vehicleType);
    }

    public static final CompositeNavigator navigatorOf(VehicleRouteRegistrar registrar) {
        return registrar.navigator;
    }

    // Provider ids of the current city's home item for this vehicle type; empty when none is found
    private final List<String> findProviderIds(VehicleType vehicleType) {
        List<String> vehicleProviderIDs = null;
        // Read on every call, so the result follows whichever city is current when the navigation
        // happens.
        City city = cityManager.currentCity();
        if (city != null) {
            Iterable homeItems = city.getHomeItems();
            if (homeItems != null) {
                HomeItem homeItem = null;
                Iterator it = homeItems.iterator();
                // Linear scan that stops at the first home item with the requested sharing type;
                // later items of the same type are never consulted.
                while (it.hasNext()) {
                    HomeItem candidate = (HomeItem) it.next();
                    if (candidate.getSharingVehicleType() == vehicleType) {
                        homeItem = candidate;
                        break;
                    }
                }

                if (homeItem != null) {
                    vehicleProviderIDs = homeItem.getProviderIds();
                }
            }
        }
        // A missing city, missing home items, no matching item or a null id list all give an empty
        // list, never null; for example, a type with no home item in the current city returns
        // empty.
        return vehicleProviderIDs == null ? CollectionUtils.emptyList() : vehicleProviderIDs;
    }

    @Override
    public void registerRoutes(ActionRegistry router) {
        Intrinsics.checkNotNullParameter(router, "router");
        // Each key is the formatted name of a destination class, so one handler serves every
        // instance of that class.
        router.registerDestination(ClassNameFormatter.forClass(Destination.VehicleSharingList.class), new SharingVehicleScreen());
        router.registerDestination(ClassNameFormatter.forClass(NavigationScreenKeys.ProviderVehicleGroup.class), new VehicleGroupScreen());
        router.registerDestination(ClassNameFormatter.forClass(NavigationScreenKeys.ProviderVehicle.class), new SharedVehicleScreen());
        router.registerDestination(ClassNameFormatter.forClass(Destination.VehicleScanner.class), new VehicleScannerScreen());
    }

    final class SharingVehicleScreen extends Lambda<Action3> implements Function1<Destination.VehicleSharingList, Action3> {
        @Override
        public final Action3 invoke(Destination.VehicleSharingList destination) {
            Action3 action;
            Intrinsics.checkNotNullParameter(destination, "destination");

            VehicleType type = destination.getVehicleType();
            // A null vehicle type falls to the regular sharing list, which receives the null type
            // unchanged.
            if (type != null && VehicleTypeKt.isMicromobility(type)) {
                // The micromobility screen gets the destination's own provider ids and
                // preselection; the title and options are not passed.
                BaseScreenFragment fragment = MicroMobilityFragment.Companion.create(destination.getProviderIds(), type, destination.getSelectedVehicleData());
                action = HeadlessNavigator.Default.navigateTo(VehicleRouteRegistrar.this.navigator, fragment, null, 2, null);
            } else {
                VehicleSharingFragment fragment = VehicleSharingFragment.Companion.newInstance(destination.getTitle(), destination.getProviderIds(), destination.getVehicleType(), destination.getOptions());
                action = HeadlessNavigator.Default.navigateTo(VehicleRouteRegistrar.this.navigator, fragment, null, 2, null);
            }
            return action;
        }

        SharingVehicleScreen() {
            // super(1) declares each handler as a one-argument function.
            super(1);
        }
    }

    final class VehicleGroupScreen extends Lambda<Action3> implements Function1<NavigationScreenKeys.ProviderVehicleGroup, Action3> {

        @Override
        public final Action3 invoke(NavigationScreenKeys.ProviderVehicleGroup it) {
            Action3 action;
            Intrinsics.checkNotNullParameter(it, "it");

            if (VehicleTypeKt.isMicromobility(it.getGroup().getVehicleType())) {
                // Ids come from the current city's home item for the group's vehicle type, not
                // just the tapped provider, and may be empty.
                List providerIds = providerIdsFor(VehicleRouteRegistrar.this, it.getGroup().getVehicleType());
                VehicleType vehicleType = it.getGroup().getVehicleType();
                String providerId = it.getProvider().getId();
                // The vehicle id is left out, so only the provider and the group are selected.
                action = HeadlessNavigator.Default.navigateTo(VehicleRouteRegistrar.this.navigator, MicroMobilityFragment.Companion.create(providerIds, vehicleType, new SelectedVehicleData(providerId, null, it.getGroup().getId())), null, 2, null);
            } else {
                // Non-micromobility groups open a group screen built directly from the provider
                // and group objects.
                VehicleGroupFragment fragment = VehicleGroupFragment.Companion.create(it.getProvider(), it.getGroup());
                action = HeadlessNavigator.Default.navigateTo(VehicleRouteRegistrar.this.navigator, fragment, null, 2, null);
            }
            return action;
        }

        VehicleGroupScreen() {
            super(1);
        }
    }

    final class SharedVehicleScreen extends Lambda<Action3> implements Function1<NavigationScreenKeys.ProviderVehicle, Action3> {
        @Override
        public final Action3 invoke(NavigationScreenKeys.ProviderVehicle it) {
            Action3 action;
            Intrinsics.checkNotNullParameter(it, "it");
            if (VehicleTypeKt.isMicromobility(it.getVehicle().getType())) {
                // Here the list holds only this vehicle's provider, unlike the group handler,
                // which looks ids up by city.
                List providerIds = CollectionUtils.listOf(it.getProvider().getId());
                VehicleType type = it.getVehicle().getType();
                String providerId = it.getProvider().getId();
                String vehicleId = it.getVehicle().getId();
                // The group id is left out, so the selection names the provider and the vehicle.
                action = HeadlessNavigator.Default.navigateTo(VehicleRouteRegistrar.this.navigator, MicroMobilityFragment.Companion.create(providerIds, type, new SelectedVehicleData(providerId, vehicleId, null)), null, 2, null);
            } else {
                // No dialog fragment is given, so the vehicle screen has no result target.
                action = HeadlessNavigator.Default.navigateTo(VehicleRouteRegistrar.this.navigator, SharedVehicleFragment.Factory.create(it.getProvider(), it.getVehicle(), null), null, 2, null);
            }
            return action;
        }

        SharedVehicleScreen() {
            super(1);
        }
    }

    final class VehicleScannerScreen extends Lambda<Action3> implements Function1<Destination.VehicleScanner, Action3> {

        @Override
        public final Action3 invoke(Destination.VehicleScanner it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The destination's arguments go to the scanner screen unchanged, with no
            // micromobility split.
            return HeadlessNavigator.Default.navigateTo(VehicleRouteRegistrar.this.navigator, VehicleScannerFragment.Companion.newInstance(it.getArguments()), null, 2, null);
        }

        VehicleScannerScreen() {
            super(1);
        }
    }
}
