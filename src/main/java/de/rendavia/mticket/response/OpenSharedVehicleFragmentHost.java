package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.sharing.vehicle.OpenSharedVehicleFragment;

/**
 * AndroidInjector bound to OpenSharedVehicleFragment, with a matching factory type.
 */
public interface OpenSharedVehicleFragmentHost extends AndroidInjector<OpenSharedVehicleFragment> {
    interface OpenSharedVehicleFragmentHostCallbacks extends AndroidInjector.Factory<OpenSharedVehicleFragment> {}
}
