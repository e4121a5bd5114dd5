/*
 * Singleton zero-argument Kotlin function that builds a new NearbyFragment on every invoke;
 * NavigationFactories returns it as the nearby stack root.
 */
package de.rendavia.mticket.response;

import com.vallato.home.NearbyFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NearbyFragmentFactory extends Lambda<NearbyFragment> implements Function0<NearbyFragment> {
    public static final NearbyFragmentFactory INSTANCE = new NearbyFragmentFactory();

    @Override
    public final NearbyFragment invoke() {
        return new NearbyFragment();
    }

    NearbyFragmentFactory() {
        // The Lambda base is given arity 0, matching Function0.
        super(0);
    }
}
