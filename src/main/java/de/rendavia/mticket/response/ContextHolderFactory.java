package de.rendavia.mticket.response;

import android.content.Context;

/**
 * Each get() builds a new NotificationPoster from the Context the provider yields at that moment.
 */
public final class ContextHolderFactory implements TrackableResult<NotificationPoster> {
    private final Provider3<Context> contextProvider;

    public ContextHolderFactory(Provider3<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextHolderFactory create(Provider3<Context> contextProvider) {
        return new ContextHolderFactory(contextProvider);
    }

    /**
     * Callers that already hold a Context can build the poster without a provider.
     */
    public static NotificationPoster newInstance(Context context) {
        return new NotificationPoster(context);
    }

    @Override
    public NotificationPoster get() {
        return newInstance(contextProvider.get());
    }
}
