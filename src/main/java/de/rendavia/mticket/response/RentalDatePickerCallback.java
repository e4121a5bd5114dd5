package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.rental.setup.RentalDatePickerFragment;

/**
 * Ties AndroidInjector to RentalDatePickerFragment. Listener does the same for the Factory.
 */
public interface RentalDatePickerCallback extends AndroidInjector<RentalDatePickerFragment> {

    interface Listener extends AndroidInjector.Factory<RentalDatePickerFragment> {
    }
}
