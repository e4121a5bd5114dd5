/*
 * Provider that builds a fresh ContextResource on every get() from a Context, a String and an int,
 * each pulled from its own injected Provider. create wraps the three providers, while newInstance
 * builds directly from values already in hand.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import javax.inject.Provider;

public final class ContextStringIntFactory implements Provider<ContextResource> {
    private final Provider<Context> contextProvider;

    private final Provider<String> stringProvider;

    private final Provider<Integer> intProvider;

    public ContextStringIntFactory(Provider<Context> contextProvider, Provider<String> stringProvider, Provider<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.intProvider = intProvider;
    }

    public static ContextStringIntFactory create(Provider<Context> contextProvider, Provider<String> stringProvider, Provider<Integer> intProvider) {
        return new ContextStringIntFactory(contextProvider, stringProvider, intProvider);
    }

    public static ContextResource newInstance(Context context, String str, int i) {
        return new ContextResource(context, str, i);
    }

    @Override
    public ContextResource get() {
        // The Integer provider's value is unboxed through intValue(), so a null from that provider
        // throws NullPointerException before the constructor runs.
        return newInstance(this.contextProvider.get(), this.stringProvider.get(), this.intProvider.get().intValue());
    }
}
