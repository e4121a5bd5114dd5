package de.rendavia.mticket.response;

import android.content.Context;
import javax.inject.Provider;

public final class ResponseModelFactory implements Provider<ClientFactory> {
    private final Provider3<Context> contextProvider;
    private final Provider3<Dependency2> primaryConfigProvider;
    private final Provider3<Dependency2> secondaryConfigProvider;

    public ResponseModelFactory(Provider3<Context> provider3, Provider3<Dependency2> provider32, Provider3<Dependency2> provider33) {
        this.contextProvider = provider3;
        this.primaryConfigProvider = provider32;
        this.secondaryConfigProvider = provider33;
    }

    public static ResponseModelFactory create(Provider3<Context> provider3, Provider3<Dependency2> provider32, Provider3<Dependency2> provider33) {
        return new ResponseModelFactory(provider3, provider32, provider33);
    }

    public static ClientFactory newInstance(Context context, Dependency2 dependency2, Dependency2 dependency22) {
        return new ClientFactory(context, dependency2, dependency22);
    }

    @Override
    public ClientFactory get() {
        return newInstance(this.contextProvider.get(), this.primaryConfigProvider.get(), this.secondaryConfigProvider.get());
    }
}
