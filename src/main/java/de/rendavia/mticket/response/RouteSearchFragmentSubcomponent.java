/*
 * Dagger-android injector for RouteSearchFragment, with a Factory subtype that creates an injector
 * for a given fragment instance.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.routesearch.search.RouteSearchFragment;

/**
 * Injection subcomponent for RouteSearchFragment.
 */
public interface RouteSearchFragmentSubcomponent extends AndroidInjector<RouteSearchFragment> {

    interface Builder extends AndroidInjector.Factory<RouteSearchFragment> { }
}
