/*
 * Dagger Android injector for MapFragment, with a nested factory interface that builds it.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.map.MapFragment;

public interface MapFragmentHost extends AndroidInjector<MapFragment> {
   public interface MapFragmentHostFactory extends AndroidInjector.Factory<MapFragment> {
   }
}
