/*
 * Dagger factory that builds a new BookingResult on each get(). It takes a PaymentsService and a
 * PaymentsStore from its two providers and passes them to the constructor.
 */
package de.rendavia.mticket.response;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResultFactory implements Factory<BookingResult> {
    private final Provider<PaymentsService> firstProvider;
    private final Provider<PaymentsStore> secondProvider;

    public ResultFactory(Provider<PaymentsService> firstProvider, Provider<PaymentsStore> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ResultFactory create(Provider<PaymentsService> firstProvider, Provider<PaymentsStore> secondProvider) {
        return new ResultFactory(firstProvider, secondProvider);
    }

    /**
     * Builds the result from dependencies that are already resolved; get() calls this so both
     * paths construct it the same way.
     */
    public static BookingResult newInstance(PaymentsService first, PaymentsStore second) {
        return new BookingResult(first, second);
    }

    @Override
    public BookingResult get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
