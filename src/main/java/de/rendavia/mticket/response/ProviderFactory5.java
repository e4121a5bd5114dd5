/*
 * Builds a new ConfigRepository on every get call by taking one value from each of four injected
 * providers and passing them to the repository constructor in order. The constructor and create
 * only store the providers; newInstance does the construction and can also be called directly with
 * ready dependencies.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;

public final class ProviderFactory5 implements Provider<ConfigRepository> {
    private final Provider<ConfigStore> firstProvider;
    private final Provider<ConfigStore> secondProvider;
    private final Provider<DataSource> thirdProvider;
    private final Provider<DataMapper> fourthProvider;

    /**
     * The first two providers share the type ConfigStore, so swapping them still compiles but
     * fills the wrong constructor slots.
     */
    public ProviderFactory5(Provider<ConfigStore> firstProvider, Provider<ConfigStore> secondProvider, Provider<DataSource> thirdProvider, Provider<DataMapper> fourtProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourtProvider;
    }

    public static ProviderFactory5 create(Provider<ConfigStore> firstProvider, Provider<ConfigStore> secondProvider, Provider<DataSource> thirdProvider, Provider<DataMapper> fourthProvider) {
        return new ProviderFactory5(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * The last two arguments are typed Object and cast here, so a value of the wrong type fails
     * with ClassCastException.
     */
    public static ConfigRepository newInstance(ConfigStore firstProvider, ConfigStore secondProvider, Object thirdProvider, Object fourthProvider) {
        return new ConfigRepository(firstProvider, secondProvider, (DataSource) thirdProvider, (DataMapper) fourthProvider);
    }

    @Override
    public ConfigRepository get() {
        // Each provider is asked again on every call, so whether dependencies are shared depends
        // on how those providers are scoped.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get());
    }
}
