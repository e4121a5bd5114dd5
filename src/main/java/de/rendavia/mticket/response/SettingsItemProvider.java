package de.rendavia.mticket.response;

/**
 * Provider that builds a RentalApi2 from the Retrofit-like instance handed over by the wrapped
 * provider.
 */
public final class SettingsItemProvider implements gu0<RentalApi2> {
    private final yu2<uc3> provider;

    public SettingsItemProvider(yu2<uc3> provider) {
        this.provider = provider;
    }

    public static SettingsItemProvider create(yu2<uc3> provider) {
        return new SettingsItemProvider(provider);
    }

    public static RentalApi2 provideSettingsItem(uc3 retrofit) {
        // The module result is passed through zr2.d before it is returned.
        return zr2.d(RentalModule.INSTANCE.provideRentalService(retrofit));
    }

    @Override
    public RentalApi2 get() {
        return provideSettingsItem(this.provider.get());
    }
}
