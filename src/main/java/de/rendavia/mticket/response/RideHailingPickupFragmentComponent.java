/*
 * Dagger Android subcomponent whose injector fills the injected members of a
 * RideHailingPickupFragment; the nested Factory builds that injector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ridehailing.pickup.RideHailingPickupFragment;

/**
 * Injection subcomponent for RideHailingPickupFragment.
 */
public interface RideHailingPickupFragmentComponent extends AndroidInjector<RideHailingPickupFragment> {

    interface Factory extends AndroidInjector.Factory<RideHailingPickupFragment> { }
}
