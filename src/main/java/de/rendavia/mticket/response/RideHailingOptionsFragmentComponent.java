/*
 * Dagger Android subcomponent whose injector fills the injected members of a
 * RideHailingOptionsFragment; the nested Factory builds that injector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ridehailing.options.RideHailingOptionsFragment;

/**
 * Injection subcomponent for RideHailingOptionsFragment.
 */
public interface RideHailingOptionsFragmentComponent extends AndroidInjector<RideHailingOptionsFragment> {

    interface Factory extends AndroidInjector.Factory<RideHailingOptionsFragment> { }
}
