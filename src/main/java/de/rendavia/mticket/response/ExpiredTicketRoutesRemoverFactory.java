/*
 * Injection factory for ExpiredTicketRoutesRemover. get takes a RideHailingClient from the
 * provider on each call and builds a new remover around it; create and provideInstance expose the
 * same two steps as static helpers.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;

public final class ExpiredTicketRoutesRemoverFactory implements TrackableResult<ExpiredTicketRoutesRemover> {
    private final Provider<RideHailingClient> provider;

    public ExpiredTicketRoutesRemoverFactory(Provider<RideHailingClient> provider) {
        this.provider = provider;
    }

    @Override
    public ExpiredTicketRoutesRemover get() {
        return provideInstance(provider.get());
    }

    public static ExpiredTicketRoutesRemoverFactory create(Provider<RideHailingClient> provider) {
        return new ExpiredTicketRoutesRemoverFactory(provider);
    }

    public static ExpiredTicketRoutesRemover provideInstance(RideHailingClient rideHailingClient) {
        return new ExpiredTicketRoutesRemover(rideHailingClient);
    }
}
