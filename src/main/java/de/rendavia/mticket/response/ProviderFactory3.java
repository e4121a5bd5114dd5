/*
 * Injection factory that turns a CustomTabsManager into ActivityCallbacks through BindingFactory.
 * get asks the source provider anew on every call, and checkNotNullFromProvides rejects a null
 * binding.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProviderFactory3 implements TrackableResult<ActivityCallbacks> {
    private final Provider<CustomTabsManager> source;

    public ProviderFactory3(Provider<CustomTabsManager> source) {
        this.source = source;
    }

    /**
     * Equivalent to the constructor; the provider is not resolved until get runs.
     */
    public static ProviderFactory3 create(Provider<CustomTabsManager> source) {
        return new ProviderFactory3(source);
    }

    public static ActivityCallbacks createModel(CustomTabsManager customTabsManager) {
        return Preconditions.checkNotNullFromProvides(BindingFactory.INSTANCE.createCustomTabsBinding(customTabsManager));
    }

    @Override
    public ActivityCallbacks get() {
        return ProviderFactory3.createModel(this.source.get());
    }
}
