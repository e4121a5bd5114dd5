/*
 * Provides helpers that look up provider manual sections for rental or shared vehicles in a
 * ProviderManualsStore and record which sections have been completed. Each public rental and
 * shared pair unpacks the vehicle's provider id, type and subtype and forwards them, with the
 * group type, to the store or to the private helpers. Completion is a map from a section key to a
 * section id. refreshSection adds an entry, and getActiveSection hides any section whose id
 * appears among the map's values. observeManualUpdates turns a store listener into a Disposable.
 */
package de.rendavia.mticket.response;

import androidx.annotation.VisibleForTesting;

import com.vallato.core.model.ManualSection;
import com.vallato.core.model.ProviderGroupType;
import com.vallato.core.model.RentalVehicle;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.VehicleType;
import com.vallato.core.util.DisposableKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VehicleManualSectionsKt {
    // Key format: providerId_vehicleType[_subtype]_groupType
    private static final String buildSectionKey(String providerId, ProviderGroupType providerGroupType, VehicleType vehicleType, String subtype) {
        // For example, provider "p1", a vehicle type printing as BIKE, subtype "e" and group value
        // "g" give "p1_BIKE_e_g"; without a subtype the key is "p1_BIKE_g".
        return providerId + '_' + vehicleType + (subtype != null ? Intrinsics.stringPlus("_", subtype) : "") + '_' + providerGroupType.getValue();
    }

    // Returns the section only while its onboarding has not been completed yet
    private static final ManualSection getActiveSection(ProviderManualsStore providerManualsStore, String providerId, ProviderGroupType providerGroupType, VehicleType vehicleType, String subtype) {
        ManualSection sectionFrom = providerManualsStore.getSectionFrom(providerId, providerGroupType, vehicleType, subtype);
        // Starts as true, so an empty completion map leaves the section active.
        boolean notCompleted = true;
        if (sectionFrom == null) {
            return null;
        }
        Collection<String> values = providerManualsStore.getCompletedProviderOnboardings().values();
        // Only a non-empty collection of completed ids is scanned.
        if (!(values instanceof Collection) || !values.isEmpty()) {
            Iterator<String> it = values.iterator();
            while (true) {
                if (it.hasNext()) {
                    // Matching uses the section id alone, across every completion key, so an id
                    // recorded under another key also counts as completed.
                    if (Intrinsics.areEqual(it.next(), sectionFrom.getId())) {
                        notCompleted = false;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // A completed section yields null, the same as a missing one, so callers cannot tell the
        // two cases apart.
        if (!notCompleted) {
            return null;
        }
        return sectionFrom;
    }

    /**
     * For a rental vehicle, returns the section from getSectionFrom unless its id is already
     * recorded as completed.
     */
    public static final ManualSection getActiveRentalSection(ProviderManualsStore providerManualsStore, RentalVehicle vehicle, ProviderGroupType type) {
        Intrinsics.checkNotNullParameter(providerManualsStore, "<this>");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        Intrinsics.checkNotNullParameter(type, "groupType");
        return getActiveSection(providerManualsStore, vehicle.getProviderId(), type, vehicle.getType(), vehicle.getSubtype());
    }

    /**
     * Same as getActiveRentalSection, but for a shared vehicle.
     */
    public static final ManualSection getActiveSharedSection(ProviderManualsStore providerManualsStore, SharedVehicle vehicle, ProviderGroupType type) {
        Intrinsics.checkNotNullParameter(providerManualsStore, "<this>");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        Intrinsics.checkNotNullParameter(type, "groupType");
        return getActiveSection(providerManualsStore, vehicle.getProviderId(), type, vehicle.getType(), vehicle.getSubtype());
    }

    /**
     * Returns the store's getSection result for the vehicle, without checking completion.
     */
    public static final ManualSection getRentalSection(ProviderManualsStore providerManualsStore, RentalVehicle vehicle, ProviderGroupType type) {
        Intrinsics.checkNotNullParameter(providerManualsStore, "<this>");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        Intrinsics.checkNotNullParameter(type, "groupType");
        return providerManualsStore.getSection(vehicle.getProviderId(), type, vehicle.getType(), vehicle.getSubtype());
    }

    public static final ManualSection getSharedSection(ProviderManualsStore providerManualsStore, SharedVehicle vehicle, ProviderGroupType type) {
        Intrinsics.checkNotNullParameter(providerManualsStore, "<this>");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        Intrinsics.checkNotNullParameter(type, "groupType");
        return providerManualsStore.getSection(vehicle.getProviderId(), type, vehicle.getType(), vehicle.getSubtype());
    }

    /**
     * Returns the list from the store's getSectionsFrom for the vehicle, without checking
     * completion.
     */
    public static final List<ManualSection> getRentalSections(ProviderManualsStore providerManualsStore, RentalVehicle vehicle, ProviderGroupType type) {
        Intrinsics.checkNotNullParameter(providerManualsStore, "<this>");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        Intrinsics.checkNotNullParameter(type, "groupType");
        return providerManualsStore.getSectionsFrom(vehicle.getProviderId(), type, vehicle.getType(), vehicle.getSubtype());
    }

    public static final List<ManualSection> getSharedSections(ProviderManualsStore providerManualsStore, SharedVehicle vehicle, ProviderGroupType type) {
        Intrinsics.checkNotNullParameter(providerManualsStore, "<this>");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        Intrinsics.checkNotNullParameter(type, "groupType");
        return providerManualsStore.getSectionsFrom(vehicle.getProviderId(), type, vehicle.getType(), vehicle.getSubtype());
    }

    /**
     * Forwards to the store's findSection with the vehicle's identifiers, without checking
     * completion.
     */
    public static final ManualSection findRentalSection(ProviderManualsStore providerManualsStore, RentalVehicle vehicle, ProviderGroupType type) {
        Intrinsics.checkNotNullParameter(providerManualsStore, "<this>");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        Intrinsics.checkNotNullParameter(type, "groupType");
        return providerManualsStore.findSection(vehicle.getProviderId(), type, vehicle.getType(), vehicle.getSubtype());
    }

    public static final ManualSection findSharedSection(ProviderManualsStore providerManualsStore, SharedVehicle vehicle, ProviderGroupType type) {
        Intrinsics.checkNotNullParameter(providerManualsStore, "<this>");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        Intrinsics.checkNotNullParameter(type, "groupType");
        return providerManualsStore.findSection(vehicle.getProviderId(), type, vehicle.getType(), vehicle.getSubtype());
    }

    /**
     * The returned Disposable is the only handle for unregistering; until it is disposed, the
     * store holds the listener and the callback runs on every update.
     */
    public static final Disposable observeManualUpdates(ProviderManualsStore providerManualsStore, Function0<Unit> onProviderManualUpdated) {
        Intrinsics.checkNotNullParameter(providerManualsStore, "<this>");
        Intrinsics.checkNotNullParameter(onProviderManualUpdated, "onProviderManualUpdated");
        // The listener forwards each store update to the callback and does nothing else.
        final ProviderManualListener listener = new ProviderManualListener() {
            @Override
            public void onUpdated() {
                onProviderManualUpdated.invoke();
            }
        };
        // Registration happens before the Disposable exists, so an update arriving in between
        // already reaches the callback.
        providerManualsStore.addListener(listener);
        // Disposing removes the listener from the store again
        final class RemoveListener extends Lambda implements Function0 {
            RemoveListener() {
                super(0);
            }

            @Override
            public Object invoke() {
                unregister();
                return Unit.INSTANCE;
            }

            public final void unregister() {
                providerManualsStore.removeListener(listener);
            }
        }
        // The removal lambda is wrapped by onceDisposable into the Disposable handed back to the
        // caller.
        return DisposableKt.onceDisposable(new RemoveListener());
    }

    @VisibleForTesting
    public static final void refreshSection(ProviderManualsStore providerManualsStore, String providerId, ProviderGroupType providerGroupType, VehicleType vehicleType, String subtype) {
        Intrinsics.checkNotNullParameter(providerManualsStore, "<this>");
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        Intrinsics.checkNotNullParameter(providerGroupType, "providerGroupType");
        Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
        // Without a section there is no id to record, so the completion map stays unchanged.
        ManualSection sectionFrom = providerManualsStore.getSectionFrom(providerId, providerGroupType, vehicleType, subtype);
        if (sectionFrom == null) {
            return;
        }
        String sectionKey = buildSectionKey(providerId, providerGroupType, vehicleType, subtype);
        // Stores the current completion map plus the pair of key and section id. While the store
        // keeps yielding this section, getActiveSection with the same arguments then returns null.
        providerManualsStore.setCompletedProviderOnboardings(MapBuilder.plus(providerManualsStore.getCompletedProviderOnboardings(), PairFactory.pairOf(sectionKey, sectionFrom.getId())));
    }

    /**
     * Marks the section for a rental vehicle as completed through refreshSection.
     */
    public static final void refreshRentalSection(ProviderManualsStore providerManualsStore, RentalVehicle vehicle, ProviderGroupType type) {
        Intrinsics.checkNotNullParameter(providerManualsStore, "<this>");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        Intrinsics.checkNotNullParameter(type, "groupType");
        refreshSection(providerManualsStore, vehicle.getProviderId(), type, vehicle.getType(), vehicle.getSubtype());
    }

    /**
     * Same as refreshRentalSection, but for a shared vehicle.
     */
    public static final void refreshSharedSection(ProviderManualsStore providerManualsStore, SharedVehicle vehicle, ProviderGroupType type) {
        Intrinsics.checkNotNullParameter(providerManualsStore, "<this>");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        Intrinsics.checkNotNullParameter(type, "groupType");
        refreshSection(providerManualsStore, vehicle.getProviderId(), type, vehicle.getType(), vehicle.getSubtype());
    }
}
