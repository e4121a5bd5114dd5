/*
 * Dependency-injection provider for ClientFactory. Each get call resolves the Context provider and
 * both Clock providers at that moment and constructs a new ClientFactory, so nothing is cached
 * between calls. create only wraps the three providers, while newInstance builds directly from
 * already resolved values.
 */
package de.rendavia.mticket.response;

import com.google.android.datatransport.runtime.time.Clock;
import android.content.Context;
import javax.inject.Provider;

public final class ResponseModelFactory implements Provider<ClientFactory> {
    private final Provider<Context> contextProvider;
    private final Provider<Clock> primaryConfigProvider;
    private final Provider<Clock> secondaryConfigProvider;

    public ResponseModelFactory(Provider<Context> provider3, Provider<Clock> provider32, Provider<Clock> provider33) {
        this.contextProvider = provider3;
        this.primaryConfigProvider = provider32;
        this.secondaryConfigProvider = provider33;
    }

    public static ResponseModelFactory create(Provider<Context> provider3, Provider<Clock> provider32, Provider<Clock> provider33) {
        return new ResponseModelFactory(provider3, provider32, provider33);
    }

    public static ClientFactory newInstance(Context context, Clock dependency2, Clock dependency22) {
        return new ClientFactory(context, dependency2, dependency22);
    }

    @Override
    public ClientFactory get() {
        // The order of the arguments matters: the first Clock provider feeds the second
        // constructor parameter and the second feeds the third, so swapping the fields would swap
        // the clocks.
        return newInstance(this.contextProvider.get(), this.primaryConfigProvider.get(), this.secondaryConfigProvider.get());
    }
}
