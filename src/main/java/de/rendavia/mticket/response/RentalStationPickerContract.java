/*
 * Binds RentalStationPickerFragment to the FragmentInjector contract, with a nested Listener typed
 * as its matching factory.
 */
package de.rendavia.mticket.response;

import com.vallato.ondemand.rental.setup.RentalStationPickerFragment;

public interface RentalStationPickerContract extends FragmentInjector<RentalStationPickerFragment> {
    interface Listener extends FragmentInjector.Factory<RentalStationPickerFragment> {
    }
}
