package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.history.VehicleSharingHistoryFragment;

/**
 * Injection subcomponent for VehicleSharingHistoryFragment.
 */
public interface VehicleSharingHistoryFragmentSubcomponent extends AndroidInjector<VehicleSharingHistoryFragment> {

    interface Factory extends AndroidInjector.Factory<VehicleSharingHistoryFragment> { }
}
