/*
 * Injection provider for the ticket-memory feature flag. It is a single instance, created lazily
 * in InstanceHolder on the first getInstance call.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_TicketMemory;
import dagger.internal.Preconditions;

public final class TicketMemoryFlagProvider implements TrackableResult<FeatureFlag<No_TicketMemory>> {
    public static TicketMemoryFlagProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Each call asks FeatureFlags.INSTANCE for a flag anew and throws a NullPointerException if
     * the result is null.
     */
    public static FeatureFlag<No_TicketMemory> provideTicketMemoryFlag() {
        FeatureFlag<No_TicketMemory> createTicketMemoryFlag = FeatureFlags.INSTANCE.createTicketMemoryFlag();
        return Preconditions.checkNotNullFromProvides(createTicketMemoryFlag);
    }

    @Override
    public FeatureFlag<No_TicketMemory> get() {
        return provideTicketMemoryFlag();
    }

    private static final class InstanceHolder {
        private static final TicketMemoryFlagProvider INSTANCE = new TicketMemoryFlagProvider();
    }
}
