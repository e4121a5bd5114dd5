/*
 * Inherits AndroidInjector's inject to fill the members of a RentalTripModePickerFragment.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.rental.setup.RentalTripModePickerFragment;

/**
 * Injection subcomponent for RentalTripModePickerFragment.
 */
public interface RentalTripModePickerComponent extends AndroidInjector<RentalTripModePickerFragment> {

    /**
     * create maps the trip mode picker fragment to its injector.
     */
    interface Builder extends AndroidInjector.Factory<RentalTripModePickerFragment> { }
}
