/*
 * A Dagger factory that turns the injected FeatureFlag<No_TicketMemory> into a wildcard
 * FeatureFlag through FeatureFlags.asTicketMemoryFlag.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_TicketMemory;
import dagger.internal.Preconditions;

public final class NoTicketMemoryFlagProvider implements TrackableResult<FeatureFlag<?>> {
    private final Provider<FeatureFlag<No_TicketMemory>> provider;

    public NoTicketMemoryFlagProvider(Provider<FeatureFlag<No_TicketMemory>> provider) {
        this.provider = provider;
    }

    public static NoTicketMemoryFlagProvider create(Provider<FeatureFlag<No_TicketMemory>> provider) {
        return new NoTicketMemoryFlagProvider(provider);
    }

    public static FeatureFlag<?> provideFlag(FeatureFlag<No_TicketMemory> flag) {
        // checkNotNullFromProvides throws if the converted flag is null, so get never returns
        // null.
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.asTicketMemoryFlag(flag));
    }

    @Override
    public FeatureFlag<?> get() {
        // Each get asks the provider again and converts its flag, and nothing is cached here.
        return provideFlag(this.provider.get());
    }
}
