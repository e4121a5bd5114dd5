package de.rendavia.mticket.response;

import com.vallato.ondemand.rental.setup.RentalSetupFragment;

/**
 * Contract type tying the rental setup screen to its factory callbacks.
 */
public interface RentalSetupContract extends Fragment2<RentalSetupFragment> {
    interface RentalSetupCallbacks extends Fragment2.Factory<RentalSetupFragment> {
    }
}
