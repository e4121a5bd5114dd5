package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.locationsearch.LocationFromMapFragment;

/**
 * Binds AndroidInjector and its Factory to LocationFromMapFragment and declares nothing else.
 */
public interface LocationFromMapSubcomponent extends AndroidInjector<LocationFromMapFragment> {
  interface LocationFromMapSubcomponentBuilder extends AndroidInjector.Factory<LocationFromMapFragment> {}
}
