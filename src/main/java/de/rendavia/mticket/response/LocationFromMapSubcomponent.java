package de.rendavia.mticket.response;

import com.vallato.locationsearch.LocationFromMapFragment;

/**
 * Binds Fragment2 and its Factory to LocationFromMapFragment and declares nothing else.
 */
public interface LocationFromMapSubcomponent extends Fragment2<LocationFromMapFragment> {
  interface LocationFromMapSubcomponentBuilder extends Fragment2.Factory<LocationFromMapFragment> {}
}
