package de.rendavia.mticket.response;

import javax.inject.Provider;

/**
 * Builds a ConfigRepository from four providers. It gets a fresh value from every provider on each
 * get() call and caches nothing.
 */
public final class ProviderFactory5 implements Provider<ConfigRepository> {
    private final Provider3<ConfigStore> firstProvider;
    private final Provider3<ConfigStore> secondProvider;
    private final Provider3<DataSource> thirdProvider;
    private final Provider3<DataMapper> fourthProvider;

    /**
     * The first two providers share the ConfigStore type, so swapping them still compiles; keep
     * the order the same as in the ConfigRepository constructor.
     */
    public ProviderFactory5(Provider3<ConfigStore> firstProvider, Provider3<ConfigStore> secondProvider, Provider3<DataSource> thirdProvider, Provider3<DataMapper> fourtProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourtProvider;
    }

    public static ProviderFactory5 create(Provider3<ConfigStore> firstProvider, Provider3<ConfigStore> secondProvider, Provider3<DataSource> thirdProvider, Provider3<DataMapper> fourthProvider) {
        return new ProviderFactory5(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * The last two arguments arrive as Object and are cast here. A wrong type fails with
     * ClassCastException at call time.
     */
    public static ConfigRepository newInstance(ConfigStore firstProvider, ConfigStore secondProvider, Object thirdProvider, Object fourthProvider) {
        return new ConfigRepository(firstProvider, secondProvider, (DataSource) thirdProvider, (DataMapper) fourthProvider);
    }

    @Override
    public ConfigRepository get() {
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get());
    }
}
