/*
 * Dagger Android subcomponent whose injector fills the injected members of a
 * RideHailingProductDetailsFragment; the nested Factory builds that injector for the framework.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ridehailing.options.RideHailingProductDetailsFragment;

/**
 * Injection subcomponent for RideHailingProductDetailsFragment.
 */
public interface RideHailingProductDetailsFragmentComponent extends AndroidInjector<RideHailingProductDetailsFragment> {

    interface Factory extends AndroidInjector.Factory<RideHailingProductDetailsFragment> { }
}
