package de.rendavia.mticket.response;

import android.content.Context;

public final class ContextFactory2 implements TrackableResult<AppContextHolder> {
    private final Provider3<Context> contextProvider;

    public ContextFactory2(Provider3<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory2 create(Provider3<Context> contextProvider) {
        return new ContextFactory2(contextProvider);
    }

    public static AppContextHolder newInstance(Context context) {
        return new AppContextHolder(context);
    }

    @Override
    public AppContextHolder get() {
        return newInstance(this.contextProvider.get());
    }
}
