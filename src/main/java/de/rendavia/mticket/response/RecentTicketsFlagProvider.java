/*
 * Supplies the recent-tickets feature flag through a lazily created singleton provider whose get
 * delegates to the static factory method.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_RecentTickets;

/**
 * Provides the RecentTickets FeatureFlag
 */
public final class RecentTicketsFlagProvider implements TrackableResult<FeatureFlag<No_RecentTickets>> {

    public static RecentTicketsFlagProvider getInstance() {
        return Holder.instance;
    }

    public static FeatureFlag<No_RecentTickets> createRecentTicketsFlag() {
        return NullChecks.checkNotNullProvided(FeatureFlags.INSTANCE.createRecentTicketsFlag());
    }

    /**
     * Each call asks FeatureFlags.INSTANCE for the flag again. Only the provider is held as a
     * singleton, not the flag.
     */
    @Override
    public FeatureFlag<No_RecentTickets> get() {
        return createRecentTicketsFlag();
    }

    /**
     * Holder class for singleton instance loading
     */
    private static final class Holder {
        private static final RecentTicketsFlagProvider instance = new RecentTicketsFlagProvider();
    }
}
