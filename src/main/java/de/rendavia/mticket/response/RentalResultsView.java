/*
 * Injector contract for RentalResultsFragment, with a nested Factory for the same fragment type.
 */
package de.rendavia.mticket.response;

import com.vallato.ondemand.rental.setup.RentalResultsFragment;

public interface RentalResultsView extends FragmentInjector<RentalResultsFragment> {

    interface Factory extends FragmentInjector.Factory<RentalResultsFragment> {
    }
}
