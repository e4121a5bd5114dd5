/*
 * Supplies RemoteConfigFetcher instances. get takes an AbFlagProvider from the injected provider
 * and passes it to provideInstance. provideInstance constructs a new fetcher around it, so each
 * call returns a fresh object and nothing is cached here.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;

public final class DataSourceFactory implements TrackableResult<RemoteConfigFetcher> {
    private final Provider<AbFlagProvider> dataSourceProvider;

    public DataSourceFactory(Provider<AbFlagProvider> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static DataSourceFactory create(Provider<AbFlagProvider> dataSourceProvider) {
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
