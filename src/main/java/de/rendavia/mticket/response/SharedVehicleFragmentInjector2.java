package de.rendavia.mticket.response;

import com.vallato.ondemand.sharing.vehicle.SharedVehicleFragment;

/**
 * Injector contract for SharedVehicleFragment.
 */
public interface SharedVehicleFragmentInjector2 extends Fragment2<SharedVehicleFragment> {

    interface Factory extends Fragment2.Factory<SharedVehicleFragment> {
    }
}
