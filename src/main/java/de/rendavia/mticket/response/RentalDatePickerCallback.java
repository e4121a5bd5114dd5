package de.rendavia.mticket.response;

import com.vallato.ondemand.rental.setup.RentalDatePickerFragment;

/**
 * Ties Fragment2 to RentalDatePickerFragment. Listener does the same for the Factory.
 */
public interface RentalDatePickerCallback extends Fragment2<RentalDatePickerFragment> {

    interface Listener extends Fragment2.Factory<RentalDatePickerFragment> {
    }
}
