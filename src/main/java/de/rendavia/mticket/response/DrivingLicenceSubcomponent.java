/*
 * Lets dagger.android build the injector for DrivingLicenceFragment; Builder is the
 * AndroidInjector.Factory that creates that injector for one fragment.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.account.profile.driving.DrivingLicenceFragment;

/**
 * Injection subcomponent for DrivingLicenceFragment.
 */
public interface DrivingLicenceSubcomponent extends AndroidInjector<DrivingLicenceFragment> {

    interface Builder extends AndroidInjector.Factory<DrivingLicenceFragment> { }
}
