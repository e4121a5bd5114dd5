/*
 * Factory that supplies a FeatureFlag: each get call takes the No_RecentTickets flag from its
 * provider and passes it through FeatureFlags.asRecentTicketsFlag. The static create and
 * provideFlag methods let callers build the factory or the value without an instance. A null
 * result fails immediately through checkNotNullFromProvides.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_RecentTickets;
import dagger.internal.Preconditions;

public final class RecentTicketsFlagProvider2 implements TrackableResult<FeatureFlag<?>> {
    private final Provider<FeatureFlag<No_RecentTickets>> provider;

    public RecentTicketsFlagProvider2(Provider<FeatureFlag<No_RecentTickets>> provider) {
        this.provider = provider;
    }

    public static RecentTicketsFlagProvider2 create(Provider<FeatureFlag<No_RecentTickets>> provider) {
        return new RecentTicketsFlagProvider2(provider);
    }

    public static FeatureFlag<?> provideFlag(FeatureFlag<No_RecentTickets> provider) {
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.asRecentTicketsFlag(provider));
    }

    @Override
    public FeatureFlag<?> get() {
        return provideFlag(provider.get());
    }
}
