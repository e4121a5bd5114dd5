package de.rendavia.mticket.response;

import retrofit2.Retrofit;

/**
 * Creates the LegalTermsApi from a Retrofit
 */
public final class TermsServiceProvider {

    public static final TermsServiceProvider INSTANCE = new TermsServiceProvider();

    private TermsServiceProvider() {
    }

    /**
     * Whatever create returns is cast to LegalTermsApi, so the factory must return an
     * implementation of that interface.
     */
    public final LegalTermsApi createTermsService(Retrofit retrofit) {
        Object create = retrofit.create(LegalTermsApi.class);
        return (LegalTermsApi) create;
    }
}
