/*
 * Dagger-style factory that builds a new ResponseModel from a TermGroupsStore and a LegalTermsApi
 * on every get call, reading both providers each time. Unlike the other factories here, provide
 * calls a constructor directly, so it applies no null check to the result.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;

public final class ResponseModelFactory2 implements TrackableResult<ResponseModel> {
    private final Provider<TermGroupsStore> sourceProvider;
    private final Provider<LegalTermsApi> configProvider;

    public ResponseModelFactory2(Provider<TermGroupsStore> sourceProvider, Provider<LegalTermsApi> configProvider) {
        this.sourceProvider = sourceProvider;
        this.configProvider = configProvider;
    }

    public static ResponseModelFactory2 create(Provider<TermGroupsStore> sourceProvider, Provider<LegalTermsApi> configProvider) {
        return new ResponseModelFactory2(sourceProvider, configProvider);
    }

    public static ResponseModel provide(TermGroupsStore sourceProvider, LegalTermsApi configProvider) {
        return new ResponseModel(sourceProvider, configProvider);
    }

    @Override
    public ResponseModel get() {
        return provide(this.sourceProvider.get(), this.configProvider.get());
    }
}
