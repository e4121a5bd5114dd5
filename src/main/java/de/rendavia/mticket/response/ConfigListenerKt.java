package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Activations of a new remote config on {@link AbFlagProvider}, for the Java callers.
 */
public final class ConfigListenerKt {

    private ConfigListenerKt() {
    }

    /** Calls onActivated each time the provider reports changed flags, until disposed. */
    public static final Disposable observeConfigActivation(final AbFlagProvider provider, final Function0<Unit> onActivated) {
        Intrinsics.checkNotNullParameter(provider, "<this>");
        Intrinsics.checkNotNullParameter(onActivated, "onActivated");
        final AbFlagProvider.Listener listener = new AbFlagProvider.Listener() {
            @Override
            public void onChanged() {
                onActivated.invoke();
            }
        };
        provider.addListener(listener);
        return new Disposable() {
            @Override
            public void dispose() {
                provider.removeListener(listener);
            }
        };
    }
}
