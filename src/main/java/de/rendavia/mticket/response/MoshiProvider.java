package de.rendavia.mticket.response;

/**
 * Lazy singleton. The holder class is initialised on its first getInstance call.
 */
public final class MoshiProvider implements TrackableResult<com.squareup.moshi.k> {

    private static final class SingletonHolder {
        private static final MoshiProvider INSTANCE = new MoshiProvider();
    }

    public static MoshiProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * A null Moshi from AppModule is rejected by checkNotNullProvided.
     */
    public static com.squareup.moshi.k provideMoshi() {
        return Preconditions2.checkNotNullProvided(AppModule.INSTANCE.provideMoshi());
    }

    @Override
    public com.squareup.moshi.k get() {
        return provideMoshi();
    }
}
