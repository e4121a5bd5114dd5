/*
 * Gives MapFragment its own Dagger subcomponent for field injection.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.map.MapFragment;

/**
 * Injection subcomponent for MapFragment.
 */
public interface MapFragmentSubcomponent extends AndroidInjector<MapFragment> {

    /**
     * Creates the subcomponent for one fragment.
     */
    interface Builder extends AndroidInjector.Factory<MapFragment> { }
}
