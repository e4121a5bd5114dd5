package de.rendavia.mticket.response;

import com.vallato.ondemand.sharing.vehicle.OpenSharedVehicleFragment;

/**
 * Fragment2 bound to OpenSharedVehicleFragment, with a matching factory type.
 */
public interface OpenSharedVehicleFragmentHost extends Fragment2<OpenSharedVehicleFragment> {
    interface OpenSharedVehicleFragmentHostCallbacks extends Fragment2.Factory<OpenSharedVehicleFragment> {}
}
