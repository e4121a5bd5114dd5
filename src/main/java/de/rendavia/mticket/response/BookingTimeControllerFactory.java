package de.rendavia.mticket.response;

import android.content.Context;

/**
 * Resolves all three providers on each get(), so every call builds a new controller.
 */
public final class BookingTimeControllerFactory implements TrackableResult<BookingTimeController> {
    private final Provider3<Context> contextProvider;

    private final Provider3<NetworkMonitor> networkMonitorProvider;

    private final Provider3<TicketRepository> ticketRepositoryProvider;

    public BookingTimeControllerFactory(Provider3<Context> context, Provider3<NetworkMonitor> networkMonitor, Provider3<TicketRepository> ticketRepository) {
        this.contextProvider = context;
        this.networkMonitorProvider = networkMonitor;
        this.ticketRepositoryProvider = ticketRepository;
    }

    public static BookingTimeControllerFactory create(Provider3<Context> context, Provider3<NetworkMonitor> networkMonitor, Provider3<TicketRepository> ticketRepository) {
        return new BookingTimeControllerFactory(context, networkMonitor, ticketRepository);
    }

    /**
     * Builds a controller directly, without providers.
     */
    public static BookingTimeController newInstance(Context context, NetworkMonitor networkMonitor, TicketRepository ticketRepository) {
        return new BookingTimeController(context, networkMonitor, ticketRepository);
    }

    @Override
    public BookingTimeController get() {
        return newInstance(this.contextProvider.get(), this.networkMonitorProvider.get(), this.ticketRepositoryProvider.get());
    }
}
