package de.rendavia.mticket.response;

import com.vallato.home.vehiclesubscription.VehicleSubscriptionsFragment;

/**
 * Stateless singleton; each invoke returns a new VehicleSubscriptionsFragment instance.
 */
final class VehicleSubscriptionsFragmentFactory extends LambdaBase<VehicleSubscriptionsFragment> implements ValueProvider<VehicleSubscriptionsFragment> {
    public static final VehicleSubscriptionsFragmentFactory INSTANCE = new VehicleSubscriptionsFragmentFactory();

    @Override
    public final VehicleSubscriptionsFragment invoke() {
        return new VehicleSubscriptionsFragment();
    }

    VehicleSubscriptionsFragmentFactory() {
        super(0);
    }
}
