/*
 * Specialises FragmentInjector and its nested Factory for VehicleSubscriptionsFragment, adding no
 * methods of its own.
 */
package de.rendavia.mticket.response;

import com.vallato.home.vehiclesubscription.VehicleSubscriptionsFragment;

public interface VehicleSubscriptionsListener extends FragmentInjector<VehicleSubscriptionsFragment> {

    interface VehicleSubscriptionsListenerFactory extends FragmentInjector.Factory<VehicleSubscriptionsFragment> {

    }
}
