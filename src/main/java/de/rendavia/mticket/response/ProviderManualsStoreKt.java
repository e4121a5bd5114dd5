/*
 * Lets callers look up manual sections by a SharedVehicle instead of its parts. Each function
 * takes the vehicle's provider id, type and subtype, adds the given group type and asks the store.
 * The store argument acts as the receiver, which is why its null check names it "<this>".
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.ManualSection;
import com.vallato.core.model.ProviderGroupType;
import com.vallato.core.model.SharedVehicle;

import java.util.List;

/**
 * The manual lookups of ProviderManualsStore for a shared vehicle: its provider, type and subtype
 * pick the sections.
 */
public final class ProviderManualsStoreKt {

    public static final List<ManualSection> getSections(ProviderManualsStore store, SharedVehicle vehicle, ProviderGroupType groupType) {
        Intrinsics.checkNotNullParameter(store, "<this>");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        Intrinsics.checkNotNullParameter(groupType, "groupType");
        // The vehicle's subtype goes into the lookup, so vehicles of one type but different
        // subtypes can get different sections.
        return store.getSections(vehicle.getProviderId(), groupType, vehicle.getType(), vehicle.getSubtype());
    }

    public static final List<ManualSection> getManualSections(ProviderManualsStore store, SharedVehicle vehicle, ProviderGroupType groupType) {
        // Runs the same lookup and null checks as getSections. Unlike the store's own
        // getManualSections, it uses the subtype and returns ManualSection items.
        return getSections(store, vehicle, groupType);
    }

    public static final ManualSection getHowToStartSection(ProviderManualsStore store, SharedVehicle vehicle, ProviderGroupType groupType) {
        Intrinsics.checkNotNullParameter(store, "<this>");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        Intrinsics.checkNotNullParameter(groupType, "groupType");
        return store.getHowToStartSection(vehicle.getProviderId(), groupType, vehicle.getType(), vehicle.getSubtype());
    }

    public static final ManualSection getHowToEndSection(ProviderManualsStore store, SharedVehicle vehicle, ProviderGroupType groupType) {
        Intrinsics.checkNotNullParameter(store, "<this>");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        Intrinsics.checkNotNullParameter(groupType, "groupType");
        return store.getHowToEndSection(vehicle.getProviderId(), groupType, vehicle.getType(), vehicle.getSubtype());
    }
}
