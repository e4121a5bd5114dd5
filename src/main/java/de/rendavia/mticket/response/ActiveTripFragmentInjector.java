/*
 * Declares a Dagger Android injector for ActiveTripFragment, along with a nested factory type that
 * creates such injectors.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.routesearch.navigation.ui.ActiveTripFragment;

public interface ActiveTripFragmentInjector extends AndroidInjector<ActiveTripFragment> {

    interface Factory extends AndroidInjector.Factory<ActiveTripFragment> {
    }
}
