/*
 * Lets a RentalDatePickerFragment have its members injected through the inject method inherited
 * from AndroidInjector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.rental.setup.RentalDatePickerFragment;

/**
 * Injection subcomponent for RentalDatePickerFragment.
 */
public interface RentalDatePickerComponent extends AndroidInjector<RentalDatePickerFragment> {

    /**
     * create gets the picker fragment and returns its injector.
     */
    interface Builder extends AndroidInjector.Factory<RentalDatePickerFragment> { }
}
