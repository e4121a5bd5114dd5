package de.rendavia.mticket.response;

import com.vallato.routesearch.navigation.ui.ActiveTripFragment;

/**
 * Injection contract for ActiveTripFragment. Its Factory creates instances.
 */
public interface ActiveTripFragmentInjector extends Fragment2<ActiveTripFragment> {

    interface Factory extends Fragment2.Factory<ActiveTripFragment> {
    }
}
