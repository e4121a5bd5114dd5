/*
 * Factory that turns a provided set of screen contents into a DelegateSet. Each get call fetches
 * the set from the provider and passes it to ResponseFactory.Companion.instance.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import java.util.Set;

public final class ProvidedSetFactory implements TrackableResult<DelegateSet> {
    private final Provider<Set<ScreenContent<?>>> setProvider;

    public ProvidedSetFactory(Provider<Set<ScreenContent<?>>> setProvider) {
        this.setProvider = setProvider;
    }

    public static ProvidedSetFactory create(Provider<Set<ScreenContent<?>>> setProvider) {
        return new ProvidedSetFactory(setProvider);
    }

    public static DelegateSet provideSet(Set<ScreenContent<?>> set) {
        // checkNotNullFromProvides throws a NullPointerException if the factory returns null, so
        // get never hands out null.
        return Preconditions.checkNotNullFromProvides(ResponseFactory.Companion.instance(set));
    }

    @Override
    public DelegateSet get() {
        return provideSet(this.setProvider.get());
    }
}
