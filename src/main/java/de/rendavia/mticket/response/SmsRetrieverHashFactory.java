/*
 * Dagger factory for the SMS retriever hash. get() takes a Context from the provider on each call
 * and passes it to the static provideSmsRetrieverHash, which delegates to AppModule.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import com.vallato.core.model.SmsRetrieverHash;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the SmsRetrieverHash that AppModule.provideSmsRetrieverHash provides; each get()
 * asks the module again.
 */
public final class SmsRetrieverHashFactory implements Factory<SmsRetrieverHash> {
    private final Provider<Context> contextProvider;

    public SmsRetrieverHashFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SmsRetrieverHash get() {
        return provideSmsRetrieverHash(contextProvider.get());
    }

    public static SmsRetrieverHashFactory create(Provider<Context> contextProvider) {
        return new SmsRetrieverHashFactory(contextProvider);
    }

    public static SmsRetrieverHash provideSmsRetrieverHash(Context context) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // get() never hands out a null hash.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSmsRetrieverHash(context));
    }
}
