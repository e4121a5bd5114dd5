/*
 * Dagger factory for a DataSource. get resolves four dependencies from their providers and passes
 * them to TicketRepositoryImpl.provideDataSource. checkNotNullFromProvides fails if the result is
 * null.
 */
package de.rendavia.mticket.response;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependencyFactory3 implements Factory<DataSource<?>> {
    private final Provider<RideHailingBookingController> ceProvider;
    private final Provider<BookingStore> keProvider;
    private final Provider<Navigator> paProvider;
    private final Provider<Presenter> vdProvider;

    /**
     * The parameter order is controller, store, presenter, navigator, which differs from the field
     * declaration order. The third argument fills vdProvider and the fourth fills paProvider.
     */
    public DependencyFactory3(Provider<RideHailingBookingController> provider2, Provider<BookingStore> provider22, Provider<Presenter> provider23, Provider<Navigator> provider24) {
        this.ceProvider = provider2;
        this.keProvider = provider22;
        this.vdProvider = provider23;
        this.paProvider = provider24;
    }

    public static DependencyFactory3 create(Provider<RideHailingBookingController> provider2, Provider<BookingStore> provider22, Provider<Presenter> provider23, Provider<Navigator> provider24) {
        return new DependencyFactory3(provider2, provider22, provider23, provider24);
    }

    public static DataSource<?> provide(RideHailingBookingController rideHailingBookingController, BookingStore bookingStore, Presenter presenter, Navigator navigator) {
        return Preconditions.checkNotNullFromProvides(TicketRepositoryImpl.INSTANCE.provideDataSource(rideHailingBookingController, bookingStore, presenter, navigator));
    }

    @Override
    public DataSource<?> get() {
        // The arguments follow provide's signature (controller, store, presenter, navigator); the
        // providers are queried fresh on every call.
        return provide(this.ceProvider.get(), this.keProvider.get(), this.vdProvider.get(), this.paProvider.get());
    }
}
