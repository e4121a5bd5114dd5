/*
 * Singleton provider whose get delegates to provideFragment, which asks FragmentModule for its
 * fragment factory on every call. Dagger's checkNotNullFromProvides makes a null factory fail at
 * once.
 */
package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function0;

public final class FragmentProvider implements TrackableResult<Function0<Fragment>> {
    /**
     * The holder defers creating INSTANCE until getInstance first runs; JVM class initialization
     * makes that creation thread-safe.
     */
    private static final class SingletonHolder {
        private static final FragmentProvider INSTANCE = new FragmentProvider();
    }

    public static FragmentProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static Function0<Fragment> provideFragment() {
        return Preconditions.checkNotNullFromProvides(FragmentModule.INSTANCE.fragmentFactory());
    }

    @Override
    public Function0<Fragment> get() {
        return provideFragment();
    }
}
