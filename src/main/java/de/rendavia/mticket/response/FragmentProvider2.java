package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;

public final class FragmentProvider2 implements TrackableResult<ValueProvider<Fragment>> {
    private static final class SingletonHolder {
        private static final FragmentProvider2 instance = new FragmentProvider2();

        private SingletonHolder() {
        }
    }

    public static FragmentProvider2 getInstance() {
        return SingletonHolder.instance;
    }

    public static ValueProvider<Fragment> provideFragment() {
        return Preconditions2.checkNotNullProvided(NavigationFactories.INSTANCE.vehicleSubscriptionsRootFactory());
    }

    @Override
    public ValueProvider<Fragment> get() {
        return provideFragment();
    }
}
