/*
 * Supplies ActivityCallbacks objects by taking a MainActivity, a ConfigValueProvider and a
 * KillSwitch from three injected providers and passing them to
 * BindingFactory.INSTANCE.createKillSwitchBinding. The static create method only wraps the
 * providers. newInstance does the building from values already resolved, and get connects the two.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.remoteconfig.value.ConfigValueProvider;
import com.vallato.remoteconfig.value.KillSwitch;
import com.vallato.whitelabel.MainActivity;
import dagger.internal.Preconditions;

public final class ConfigFactory2
    implements TrackableResult<ActivityCallbacks> {

    private final Provider<MainActivity> mainActivityProvider;

    private final Provider<ConfigValueProvider> configValueProviderProvider;

    private final Provider<KillSwitch> killSwitchProvider;

    public ConfigFactory2(Provider<MainActivity> mainActivityProvider,
                          Provider<ConfigValueProvider> configValueProviderProvider, Provider<KillSwitch> killSwitchProvider) {
        this.mainActivityProvider = mainActivityProvider;
        this.configValueProviderProvider = configValueProviderProvider;
        this.killSwitchProvider = killSwitchProvider;
    }

    public static ConfigFactory2 create(Provider<MainActivity> mainActivityProvider,
                                        Provider<ConfigValueProvider> configValueProviderProvider, Provider<KillSwitch> killSwitchProvider) {
        return new ConfigFactory2(mainActivityProvider, configValueProviderProvider, killSwitchProvider);
    }

    /**
     * Preconditions.checkNotNullFromProvides throws a NullPointerException if
     * createKillSwitchBinding returns null, so callers never get null from here.
     */
    public static ActivityCallbacks newInstance(MainActivity mainActivity,
                                                ConfigValueProvider configValueProvider, KillSwitch killSwitch) {
        return Preconditions.checkNotNullFromProvides(BindingFactory.INSTANCE.createKillSwitchBinding(mainActivity,configValueProvider,killSwitch));
    }

    /**
     * Each call asks all three providers again and calls createKillSwitchBinding again, because
     * nothing is cached in this factory.
     */
    @Override
    public ActivityCallbacks get() {
        return newInstance(mainActivityProvider.get(),configValueProviderProvider.get(),killSwitchProvider.get());
    }
}
