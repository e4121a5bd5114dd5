/*
 * Dagger Android injector for CountrySelectionFragment, with a nested factory interface that
 * creates the injector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.settings.region.CountrySelectionFragment;

public interface CountrySelectionContract extends AndroidInjector<CountrySelectionFragment> {
    interface CountrySelectionCallbacks extends AndroidInjector.Factory<CountrySelectionFragment> {
    }
}
