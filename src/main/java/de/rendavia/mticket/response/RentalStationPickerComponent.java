/*
 * Declares member injection for a RentalStationPickerFragment through AndroidInjector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.rental.setup.RentalStationPickerFragment;

/**
 * Injection subcomponent for RentalStationPickerFragment.
 */
public interface RentalStationPickerComponent extends AndroidInjector<RentalStationPickerFragment> {

    /**
     * create takes the station picker fragment and returns its injector.
     */
    interface Builder extends AndroidInjector.Factory<RentalStationPickerFragment> { }
}
