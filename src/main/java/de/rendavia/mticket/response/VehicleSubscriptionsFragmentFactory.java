/*
 * Singleton zero-argument Kotlin function that builds a new VehicleSubscriptionsFragment on every
 * invoke; NavigationFactories returns it as the vehicle subscriptions stack's root factory.
 */
package de.rendavia.mticket.response;

import com.vallato.home.vehiclesubscription.VehicleSubscriptionsFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VehicleSubscriptionsFragmentFactory extends Lambda<VehicleSubscriptionsFragment> implements Function0<VehicleSubscriptionsFragment> {
    public static final VehicleSubscriptionsFragmentFactory INSTANCE = new VehicleSubscriptionsFragmentFactory();

    @Override
    public final VehicleSubscriptionsFragment invoke() {
        return new VehicleSubscriptionsFragment();
    }

    VehicleSubscriptionsFragmentFactory() {
        // The Lambda base is given arity 0, matching Function0.
        super(0);
    }
}
