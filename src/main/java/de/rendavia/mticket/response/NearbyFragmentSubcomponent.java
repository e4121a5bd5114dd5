/*
 * Lets dagger-android inject a NearbyFragment; the nested Builder is the factory that creates this
 * subcomponent for one fragment.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.home.NearbyFragment;

/**
 * Injection subcomponent for NearbyFragment.
 */
public interface NearbyFragmentSubcomponent extends AndroidInjector<NearbyFragment> {

    interface Builder extends AndroidInjector.Factory<NearbyFragment> { }
}
