/*
 * Sets the router and service fields of an OpenSharedVehicleFragment directly from the values
 * given.
 */
package de.rendavia.mticket.response;

import com.vallato.ondemand.sharing.vehicle.OpenSharedVehicleFragment;

public final class OpenSharedVehicleInjector {

    public static void injectRouter(OpenSharedVehicleFragment openSharedVehicleFragment, ActionRegistry actionRegistry) {
        openSharedVehicleFragment.router = actionRegistry;
    }

    public static void injectService(OpenSharedVehicleFragment openSharedVehicleFragment, SharingApi sharingApi) {
        openSharedVehicleFragment.service = sharingApi;
    }
}
