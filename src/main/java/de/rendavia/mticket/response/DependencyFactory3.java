package de.rendavia.mticket.response;

/**
 * Provider factory for the DataSource built from a booking controller, store, presenter and
 * navigator.
 */
public final class DependencyFactory3 implements Factory<DataSource<?>> {
    private final Provider2<RideHailingBookingController> ceProvider;
    private final Provider2<BookingStore> keProvider;
    private final Provider2<Navigator> paProvider;
    private final Provider2<Presenter> vdProvider;

    /**
     * The third and fourth arguments are presenter and navigator, stored in that order; swapping
     * them at a call site still compiles if the types are compatible, so keep the order.
     */
    public DependencyFactory3(Provider2<RideHailingBookingController> provider2, Provider2<BookingStore> provider22, Provider2<Presenter> provider23, Provider2<Navigator> provider24) {
        this.ceProvider = provider2;
        this.keProvider = provider22;
        this.vdProvider = provider23;
        this.paProvider = provider24;
    }

    public static DependencyFactory3 create(Provider2<RideHailingBookingController> provider2, Provider2<BookingStore> provider22, Provider2<Presenter> provider23, Provider2<Navigator> provider24) {
        return new DependencyFactory3(provider2, provider22, provider23, provider24);
    }

    public static DataSource<?> provide(RideHailingBookingController rideHailingBookingController, BookingStore bookingStore, Presenter presenter, Navigator navigator) {
        // Throws if the module returns null, so get never yields null.
        return Preconditions.checkNotNullFromProvides(TicketRepositoryImpl.INSTANCE.provideDataSource(rideHailingBookingController, bookingStore, presenter, navigator));
    }

    @Override
    public DataSource<?> get() {
        // Pulls all four dependencies freshly on each call and passes them in the provide
        // parameter order.
        return provide(this.ceProvider.get(), this.keProvider.get(), this.vdProvider.get(), this.paProvider.get());
    }
}
