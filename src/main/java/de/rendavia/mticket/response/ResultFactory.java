package de.rendavia.mticket.response;

/**
 * Provider-backed factory: each get call resolves both providers afresh and builds a new
 * BookingResult, so nothing is cached here.
 */
public final class ResultFactory implements gu0<BookingResult> {
    private final yu2<FirstDependency> firstProvider;
    private final yu2<PaymentsStore> secondProvider;

    public ResultFactory(yu2<FirstDependency> firstProvider, yu2<PaymentsStore> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ResultFactory create(yu2<FirstDependency> firstProvider, yu2<PaymentsStore> secondProvider) {
        return new ResultFactory(firstProvider, secondProvider);
    }

    /**
     * Direct construction path usable without providers.
     */
    public static BookingResult newInstance(FirstDependency first, PaymentsStore second) {
        return new BookingResult(first, second);
    }

    @Override
    public BookingResult get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
