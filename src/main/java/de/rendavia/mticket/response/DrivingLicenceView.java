package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.account.profile.driving.DrivingLicenceFragment;

/**
 * Ties the AndroidInjector contract, and its Factory, to DrivingLicenceFragment.
 */
public interface DrivingLicenceView extends AndroidInjector<DrivingLicenceFragment> {
    interface Factory extends AndroidInjector.Factory<DrivingLicenceFragment>{
    }
}
