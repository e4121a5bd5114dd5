package de.rendavia.mticket.response;

/**
 * Creates the TermsService from a service factory
 */
public final class TermsServiceProvider {

    public static final TermsServiceProvider INSTANCE = new TermsServiceProvider();

    private TermsServiceProvider() {
    }

    /**
     * Whatever create returns is cast to TermsService, so the factory must return an
     * implementation of that interface.
     */
    public final TermsService createTermsService(ServiceFactory retrofit) {
        Object create = retrofit.create(TermsService.class);
        return (TermsService) create;
    }
}
