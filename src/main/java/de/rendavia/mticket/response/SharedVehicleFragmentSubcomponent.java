/*
 * Dagger Android injector for SharedVehicleFragment; its nested Factory creates the injector that
 * fills the fragment's injected members.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.sharing.vehicle.SharedVehicleFragment;

/**
 * Injector contract for SharedVehicleFragment.
 */
public interface SharedVehicleFragmentSubcomponent extends AndroidInjector<SharedVehicleFragment> {

    interface Factory extends AndroidInjector.Factory<SharedVehicleFragment> {
    }
}
