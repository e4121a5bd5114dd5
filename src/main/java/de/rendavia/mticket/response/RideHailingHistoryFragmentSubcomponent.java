/*
 * Dagger Android subcomponent whose injector fills the injected members of a
 * RideHailingHistoryFragment; the nested Factory builds that injector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.history.RideHailingHistoryFragment;

/**
 * Injection subcomponent for RideHailingHistoryFragment.
 */
public interface RideHailingHistoryFragmentSubcomponent extends AndroidInjector<RideHailingHistoryFragment> {

    interface Factory extends AndroidInjector.Factory<RideHailingHistoryFragment> { }
}
