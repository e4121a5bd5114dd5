/*
 * Declares member injection for a RentalVehicleFragment through AndroidInjector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.rental.vehicle.RentalVehicleFragment;

/**
 * Injection subcomponent for RentalVehicleFragment.
 */
public interface RentalVehicleComponent extends AndroidInjector<RentalVehicleFragment> {

    /**
     * create receives the vehicle fragment and returns its injector.
     */
    interface Builder extends AndroidInjector.Factory<RentalVehicleFragment> { }
}
