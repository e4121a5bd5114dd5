package de.rendavia.mticket.response;

/**
 * Builds a SustainabilityService on each get() from the client that the uc3 provider supplies.
 */
public final class SustainabilityServiceFactory implements TrackableResult<SustainabilityService> {
    private final yu2<uc3> clientProvider;

    public SustainabilityServiceFactory(yu2<uc3> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static SustainabilityServiceFactory create(yu2<uc3> clientProvider) {
        return new SustainabilityServiceFactory(clientProvider);
    }

    /**
     * Static form taking the client directly; the result goes through zr2.d.
     */
    public static SustainabilityService provideConfig(uc3 client) {
        return (zr2.d(SustainabilityApiFactory.INSTANCE.createSustainabilityService(client)));
    }

    @Override
    public SustainabilityService get() {
        return provideConfig(this.clientProvider.get());
    }
}
