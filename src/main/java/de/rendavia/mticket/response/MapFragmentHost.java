package de.rendavia.mticket.response;

import com.vallato.map.MapFragment;

/**
 * Binds the generic fragment host contract to MapFragment, with a matching factory type.
 */
public interface MapFragmentHost extends Fragment2<MapFragment> {
   public interface MapFragmentHostFactory extends Fragment2.Factory<MapFragment> {
   }
}
