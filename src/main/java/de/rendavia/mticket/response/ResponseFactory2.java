package de.rendavia.mticket.response;

/**
 * Builds a Repository from a navigator and a booking store, resolving both providers on every get
 * call.
 */
public final class ResponseFactory2 implements Factory<Repository> {
    private final Provider2<Navigator> firstProvider;
    private final Provider2<BookingStore> secondProvider;

    public ResponseFactory2(Provider2<Navigator> provider2, Provider2<BookingStore> provider22) {
        this.firstProvider = provider2;
        this.secondProvider = provider22;
    }

    public static ResponseFactory2 create(Provider2<Navigator> provider2, Provider2<BookingStore> provider22) {
        return new ResponseFactory2(provider2, provider22);
    }

    /**
     * The result goes through Preconditions.d before it is returned, so callers receive it only
     * after that check.
     */
    public static Repository provide(Navigator navigator, BookingStore bookingStore) {
        return Preconditions.d(TicketRepositoryImpl.INSTANCE.provideRepository(navigator, bookingStore));
    }

    @Override // de.rendavia.mticket.response.Factory
    public Repository get() {
        // Each call pulls fresh values from both providers and builds a new repository.
        return provide(this.firstProvider.get(), this.secondProvider.get());
    }
}
