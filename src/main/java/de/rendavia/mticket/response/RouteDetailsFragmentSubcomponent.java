/*
 * Dagger Android subcomponent whose injector fills the injected members of a RouteDetailsFragment;
 * its Factory builds that injector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.routesearch.details.RouteDetailsFragment;

/**
 * Injection subcomponent for RouteDetailsFragment.
 */
public interface RouteDetailsFragmentSubcomponent extends AndroidInjector<RouteDetailsFragment> {

    interface Factory extends AndroidInjector.Factory<RouteDetailsFragment> { }
}
