package de.rendavia.mticket.response;

/**
 * Provider that builds a new RemoteConfigFetcher on every get.
 */
public final class DataSourceFactory implements TrackableResult<RemoteConfigFetcher> {
    private final Provider3<AbFlagProvider> dataSourceProvider;

    public DataSourceFactory(Provider3<AbFlagProvider> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static DataSourceFactory create(Provider3<AbFlagProvider> dataSourceProvider) {
        return new DataSourceFactory(dataSourceProvider);
    }

    public static RemoteConfigFetcher provideInstance(AbFlagProvider abFlagProvider) {
        return new RemoteConfigFetcher(abFlagProvider);
    }

    @Override
    public RemoteConfigFetcher get() {
        return DataSourceFactory.provideInstance(this.dataSourceProvider.get());
    }
}
