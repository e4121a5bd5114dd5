/*
 * Lets Dagger inject a LocationSearchFragment's fields through its own subcomponent.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.locationsearch.LocationSearchFragment;

/**
 * Injection subcomponent for LocationSearchFragment.
 */
public interface LocationSearchDepsComponent extends AndroidInjector<LocationSearchFragment> {

    /**
     * Creates the subcomponent for one fragment instance.
     */
    interface Factory extends AndroidInjector.Factory<LocationSearchFragment> { }
}
