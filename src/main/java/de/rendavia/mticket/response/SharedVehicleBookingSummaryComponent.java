/*
 * Dagger subcomponent that member-injects SharedVehicleBookingSummaryFragment; its nested Builder
 * is the factory used to create one injector per fragment instance.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.sharing.booking.SharedVehicleBookingSummaryFragment;

/**
 * Injection subcomponent for SharedVehicleBookingSummaryFragment.
 */
public interface SharedVehicleBookingSummaryComponent extends AndroidInjector<SharedVehicleBookingSummaryFragment> {

    interface Builder extends AndroidInjector.Factory<SharedVehicleBookingSummaryFragment> { }
}
