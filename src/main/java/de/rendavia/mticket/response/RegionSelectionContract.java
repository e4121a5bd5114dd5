/*
 * Binds RegionSelectionFragment to the FragmentInjector contract, with a nested Listener as its
 * matching factory.
 */
package de.rendavia.mticket.response;

import com.vallato.settings.region.RegionSelectionFragment;

public interface RegionSelectionContract extends FragmentInjector<RegionSelectionFragment> {
    interface Listener extends FragmentInjector.Factory<RegionSelectionFragment> {}
}
