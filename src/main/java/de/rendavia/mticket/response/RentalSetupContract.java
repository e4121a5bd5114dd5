/*
 * Dagger Android injector for RentalSetupFragment, with a nested factory interface that creates
 * the injector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.rental.setup.RentalSetupFragment;

public interface RentalSetupContract extends AndroidInjector<RentalSetupFragment> {
    interface RentalSetupCallbacks extends AndroidInjector.Factory<RentalSetupFragment> {
    }
}
