/*
 * Injection factory for TermGroupMigration. On each call, get reads a Context, a TermGroupsStore
 * and a LegalTermsApi from providers and passes them to provideInstance, which constructs a new
 * migration directly.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;

public final class InstanceFactory implements TrackableResult<TermGroupMigration> {
    private final Provider<Context> contextProvider;
    /**
     * Despite its name, this field holds the LegalTermsApi provider, which is the third
     * constructor argument.
     */
    private final Provider<LegalTermsApi> clockProvider;
    private final Provider<TermGroupsStore> repositoryProvider;

    public InstanceFactory(Provider<Context> provider3, Provider<TermGroupsStore> provider32, Provider<LegalTermsApi> provider33) {
        this.contextProvider = provider3;
        this.repositoryProvider = provider32;
        this.clockProvider = provider33;
    }

    public static InstanceFactory create(Provider<Context> provider3, Provider<TermGroupsStore> provider32, Provider<LegalTermsApi> provider33) {
        return new InstanceFactory(provider3, provider32, provider33);
    }

    public static TermGroupMigration provideInstance(Context context, TermGroupsStore termGroupsStore, LegalTermsApi legalTermsApi) {
        // A new instance is created on every call, and nothing is cached or null-checked here.
        return new TermGroupMigration(context, termGroupsStore, legalTermsApi);
    }

    @Override
    public TermGroupMigration get() {
        // The argument order must match provideInstance: context, store, then the terms API.
        return provideInstance(this.contextProvider.get(), this.repositoryProvider.get(), this.clockProvider.get());
    }
}
