/*
 * Provider that returns the vehicle subscriptions root fragment factory from NavigationFactories,
 * reached through a lazily created singleton.
 */
package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function0;

public final class FragmentProvider2 implements TrackableResult<Function0<Fragment>> {
    /**
     * The holder class creates the instance only when getInstance first touches it, and class
     * initialization yields one instance across threads.
     */
    private static final class SingletonHolder {
        private static final FragmentProvider2 instance = new FragmentProvider2();

        private SingletonHolder() {
        }
    }

    public static FragmentProvider2 getInstance() {
        return SingletonHolder.instance;
    }

    public static Function0<Fragment> provideFragment() {
        // checkNotNullFromProvides throws if the factory method returns null.
        return Preconditions.checkNotNullFromProvides(NavigationFactories.INSTANCE.vehicleSubscriptionsRootFactory());
    }

    @Override
    public Function0<Fragment> get() {
        // Each call asks NavigationFactories again; nothing is cached here.
        return provideFragment();
    }
}
