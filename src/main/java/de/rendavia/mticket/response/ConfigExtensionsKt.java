package de.rendavia.mticket.response;

import com.vallato.core.model.Config;
import com.vallato.core.util.DisposableKt;

public final class ConfigExtensionsKt {
    public static final Config requireConfig(TermsConfigStore termsConfigStore) {
        Intrinsics.checkNotNullParameter(termsConfigStore, "<this>");
        Config config = termsConfigStore.getConfig();
        if (config != null) {
            return config;
        }
        throw new IllegalStateException("Non-null config is required");
    }
    
    public static final Disposable subscribeConfigUpdates(TermsConfigStore termsConfigStore, final ValueProvider<UnitValue> valueProviderOnConfigUpdated) {
        Intrinsics.checkNotNullParameter(termsConfigStore, "<this>");
        Intrinsics.checkNotNullParameter(valueProviderOnConfigUpdated, "onConfigUpdated");
        Completable completableAnon = new Completable() {
            @Override
            public void onComplete() {
                valueProviderOnConfigUpdated.invoke();
            }
        };
        termsConfigStore.addListener(completableAnon);
        // Disposing removes the listener again
        ValueProvider<UnitValue> valueProviderDisposable = new ValueProvider<UnitValue>() {
            @Override
            public UnitValue invoke() {
                unregisterListener();
                return UnitValue.INSTANCE;
            }
            
            private void unregisterListener() {
                termsConfigStore.removeListener(completableAnon);
            }
        };
        return DisposableKt.a(valueProviderDisposable);
    }
}
