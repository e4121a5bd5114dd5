/*
 * Dagger Android subcomponent that injects a LocationFromMapFragment, built through its nested
 * Factory.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.locationsearch.LocationFromMapFragment;

/**
 * Injection subcomponent for LocationFromMapFragment.
 */
public interface LocationFromMapFragmentSubcomponent extends AndroidInjector<LocationFromMapFragment> {

    interface Factory extends AndroidInjector.Factory<LocationFromMapFragment> { }
}
