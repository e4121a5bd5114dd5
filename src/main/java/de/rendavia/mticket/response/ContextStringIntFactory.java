package de.rendavia.mticket.response;

import android.content.Context;
import javax.inject.Provider;

/**
 * Every get creates a new ContextResource; nothing is cached.
 */
public final class ContextStringIntFactory implements Provider<ContextResource> {
    private final Provider3<Context> contextProvider;

    private final Provider3<String> stringProvider;

    private final Provider3<Integer> intProvider;

    public ContextStringIntFactory(Provider3<Context> contextProvider, Provider3<String> stringProvider, Provider3<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.intProvider = intProvider;
    }

    public static ContextStringIntFactory create(Provider3<Context> contextProvider, Provider3<String> stringProvider, Provider3<Integer> intProvider) {
        return new ContextStringIntFactory(contextProvider, stringProvider, intProvider);
    }

    /**
     * Builds directly from values the caller already holds, bypassing the providers.
     */
    public static ContextResource newInstance(Context context, String str, int i) {
        return new ContextResource(context, str, i);
    }

    @Override
    public ContextResource get() {
        // Unboxing throws NullPointerException if the int provider yields null.
        return newInstance(this.contextProvider.get(), this.stringProvider.get(), this.intProvider.get().intValue());
    }
}
