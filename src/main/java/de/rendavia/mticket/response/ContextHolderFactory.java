/*
 * Builds a NotificationPoster from a Context: get pulls a Context from the injected provider and
 * wraps it in a new poster on each call, with no caching.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;

public final class ContextHolderFactory implements TrackableResult<NotificationPoster> {
    private final Provider<Context> contextProvider;

    public ContextHolderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextHolderFactory create(Provider<Context> contextProvider) {
        return new ContextHolderFactory(contextProvider);
    }

    /**
     * Usable without a provider when a Context is already at hand.
     */
    public static NotificationPoster newInstance(Context context) {
        return new NotificationPoster(context);
    }

    @Override
    public NotificationPoster get() {
        return newInstance(contextProvider.get());
    }
}
