package de.rendavia.mticket.response;

import com.vallato.home.NearbyFragment;

/**
 * Stateless singleton; each invoke returns a new NearbyFragment.
 */
final class NearbyFragmentFactory extends LambdaBase<NearbyFragment> implements ValueProvider<NearbyFragment> {
    public static final NearbyFragmentFactory INSTANCE = new NearbyFragmentFactory();

    @Override
    public final NearbyFragment invoke() {
        return new NearbyFragment();
    }

    NearbyFragmentFactory() {
        super(0);
    }
}
