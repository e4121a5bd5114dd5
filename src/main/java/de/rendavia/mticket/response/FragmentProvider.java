package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;

/**
 * Lazy holder singleton; the instance is created on first getInstance() call.
 */
public final class FragmentProvider implements TrackableResult<ValueProvider<Fragment>> {
    private static final class SingletonHolder {
        private static final FragmentProvider INSTANCE = new FragmentProvider();
    }

    public static FragmentProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Fails fast with an exception if the module returns null.
     */
    public static ValueProvider<Fragment> provideFragment() {
        return Preconditions.checkNotNullFromProvides(FragmentModule.INSTANCE.fragmentFactory());
    }

    @Override
    public ValueProvider<Fragment> get() {
        return provideFragment();
    }
}
