package de.rendavia.mticket.response;

/**
 * Injection factory for ResponseModel; each get() builds a new instance from freshly resolved
 * providers.
 */
public final class ResponseModelFactory2 implements TrackableResult<ResponseModel> {
    private final Provider3<TermGroupsStore> sourceProvider;
    private final Provider3<LegalTermsApi> configProvider;

    public ResponseModelFactory2(Provider3<TermGroupsStore> sourceProvider, Provider3<LegalTermsApi> configProvider) {
        this.sourceProvider = sourceProvider;
        this.configProvider = configProvider;
    }

    public static ResponseModelFactory2 create(Provider3<TermGroupsStore> sourceProvider, Provider3<LegalTermsApi> configProvider) {
        return new ResponseModelFactory2(sourceProvider, configProvider);
    }

    public static ResponseModel provide(TermGroupsStore sourceProvider, LegalTermsApi configProvider) {
        // No null check here, unlike the flag factories, because a constructor call cannot yield
        // null.
        return new ResponseModel(sourceProvider, configProvider);
    }

    @Override
    public ResponseModel get() {
        return provide(this.sourceProvider.get(), this.configProvider.get());
    }
}
