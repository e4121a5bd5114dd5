/*
 * Helpers on a terms config store. One returns the current config or fails if there is none. The
 * other registers a listener that runs a callback on each config update and returns a handle whose
 * disposal removes that listener again.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Config;
import com.vallato.core.util.DisposableKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfigExtensionsKt {
    public static final Config requireConfig(TermsConfigStore termsConfigStore) {
        Intrinsics.checkNotNullParameter(termsConfigStore, "<this>");
        Config config = termsConfigStore.getConfig();
        if (config != null) {
            return config;
        }
        // Reached when the store holds no config yet, so requireConfig may only be used once a
        // config has been loaded.
        throw new IllegalStateException("Non-null config is required");
    }
    
    public static final Disposable subscribeConfigUpdates(TermsConfigStore termsConfigStore, final Function0<Unit> valueProviderOnConfigUpdated) {
        Intrinsics.checkNotNullParameter(termsConfigStore, "<this>");
        Intrinsics.checkNotNullParameter(valueProviderOnConfigUpdated, "onConfigUpdated");
        // This listener instance is captured by the disposal function, so removal targets exactly
        // the object that was added.
        Completable completableAnon = new Completable() {
            @Override
            public void onComplete() {
                valueProviderOnConfigUpdated.invoke();
            }
        };
        termsConfigStore.addListener(completableAnon);
        // Disposing removes the listener again
        Function0<Unit> valueProviderDisposable = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                unregisterListener();
                return Unit.INSTANCE;
            }
            
            private void unregisterListener() {
                termsConfigStore.removeListener(completableAnon);
            }
        };
        // The returned handle runs the removal function when it is disposed.
        return DisposableKt.onceDisposable(valueProviderDisposable);
    }
}
