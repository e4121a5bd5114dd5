/*
 * Declares the Dagger AndroidInjector type for RideHailingDropoffFragment, whose nested Factory
 * builds an injector for a given fragment instance.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ridehailing.options.RideHailingDropoffFragment;

/**
 * Injection subcomponent for RideHailingDropoffFragment.
 */
public interface RideHailingDropoffFragmentComponent extends AndroidInjector<RideHailingDropoffFragment> {

    interface Factory extends AndroidInjector.Factory<RideHailingDropoffFragment> { }
}
