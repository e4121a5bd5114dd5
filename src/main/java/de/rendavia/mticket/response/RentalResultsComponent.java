/*
 * Declares member injection for a RentalResultsFragment through AndroidInjector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.rental.setup.RentalResultsFragment;

/**
 * Injection subcomponent for RentalResultsFragment.
 */
public interface RentalResultsComponent extends AndroidInjector<RentalResultsFragment> {

    /**
     * The factory builds the results fragment's injector from the fragment itself.
     */
    interface Builder extends AndroidInjector.Factory<RentalResultsFragment> { }
}
