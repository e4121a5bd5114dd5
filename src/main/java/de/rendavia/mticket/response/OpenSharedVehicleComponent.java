/*
 * Dagger Android subcomponent that injects an OpenSharedVehicleFragment; its nested Builder is the
 * factory Dagger uses to create that injector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.sharing.vehicle.OpenSharedVehicleFragment;

/**
 * Injection subcomponent for OpenSharedVehicleFragment.
 */
public interface OpenSharedVehicleComponent extends AndroidInjector<OpenSharedVehicleFragment> {

    interface Builder extends AndroidInjector.Factory<OpenSharedVehicleFragment> { }
}
