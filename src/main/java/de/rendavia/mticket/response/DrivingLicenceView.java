package de.rendavia.mticket.response;

import com.vallato.account.profile.driving.DrivingLicenceFragment;

/**
 * Ties the Fragment2 contract, and its Factory, to DrivingLicenceFragment.
 */
public interface DrivingLicenceView extends Fragment2<DrivingLicenceFragment> {
    interface Factory extends Fragment2.Factory<DrivingLicenceFragment>{
    }
}
