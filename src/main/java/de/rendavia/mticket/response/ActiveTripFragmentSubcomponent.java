/*
 * Lets Dagger Android inject ActiveTripFragment: the factory's create takes the fragment instance
 * and returns its injector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.routesearch.navigation.ui.ActiveTripFragment;

/**
 * Injection subcomponent for ActiveTripFragment.
 */
public interface ActiveTripFragmentSubcomponent extends AndroidInjector<ActiveTripFragment> {

    interface Factory extends AndroidInjector.Factory<ActiveTripFragment> { }
}
