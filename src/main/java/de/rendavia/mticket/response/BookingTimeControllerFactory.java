/*
 * Builds BookingTimeController instances from three injected Providers, for a Context, a
 * NetworkMonitor and a TicketRepository. The constructor and the static create only store the
 * providers, so nothing is resolved until get() runs. Each get() call asks every provider for a
 * value and passes them to newInstance, which yields a new controller per call. newInstance also
 * lets callers build a controller straight from ready values.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;

public final class BookingTimeControllerFactory implements TrackableResult<BookingTimeController> {
    private final Provider<Context> contextProvider;

    private final Provider<NetworkMonitor> networkMonitorProvider;

    private final Provider<TicketRepository> ticketRepositoryProvider;

    public BookingTimeControllerFactory(Provider<Context> context, Provider<NetworkMonitor> networkMonitor, Provider<TicketRepository> ticketRepository) {
        this.contextProvider = context;
        this.networkMonitorProvider = networkMonitor;
        this.ticketRepositoryProvider = ticketRepository;
    }

    public static BookingTimeControllerFactory create(Provider<Context> context, Provider<NetworkMonitor> networkMonitor, Provider<TicketRepository> ticketRepository) {
        return new BookingTimeControllerFactory(context, networkMonitor, ticketRepository);
    }

    public static BookingTimeController newInstance(Context context, NetworkMonitor networkMonitor, TicketRepository ticketRepository) {
        return new BookingTimeController(context, networkMonitor, ticketRepository);
    }

    @Override
    public BookingTimeController get() {
        return newInstance(this.contextProvider.get(), this.networkMonitorProvider.get(), this.ticketRepositoryProvider.get());
    }
}
