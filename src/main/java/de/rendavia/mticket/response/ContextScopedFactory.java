package de.rendavia.mticket.response;

import android.content.Context;

public final class ContextScopedFactory implements gu0<ContextScopedService> {

    private final yu2<Context> contextProvider;

    public ContextScopedFactory(yu2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ContextScopedService get() {
        return newInstance(contextProvider.get());
    }

    public static ContextScopedFactory create(yu2<Context> contextProvider) {
        return new ContextScopedFactory(contextProvider);
    }

    public static ContextScopedService newInstance(Context context) {
        return new ContextScopedService(context);
    }
}
