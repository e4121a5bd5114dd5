/*
 * Assigns collaborators onto a BuyTicketFragment one field at a time: each static setter writes
 * exactly one field of the fragment it is passed, and refresh triggers the fragment's
 * restoreSelection. The parameter type, not the method name, tells which field is written; for
 * example setPriceCalculator stores a BookingRepository into bookingUpdater, and
 * setTicketRepository stores a UserSession into userStore.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.No_TicketMemory;
import com.vallato.tickets.buy.BuyTicketFragment;

public final class BuyTicketFragmentInjector {
    public static void setPriceCalculator(BuyTicketFragment instance, BookingRepository bookingUpdater) {
        instance.bookingUpdater = bookingUpdater;
    }

    public static void setPassengerModel(BuyTicketFragment instance, MobilityDependency35 deviceDataCollector) {
        instance.deviceDataCollector = deviceDataCollector;
    }

    public static void setRouteSelector(BuyTicketFragment instance, LocationSource locationProvider) {
        instance.locationProvider = locationProvider;
    }

    public static void setTariffProvider(BuyTicketFragment instance, TicketsManager manager) {
        instance.manager = manager;
    }

    public static void setTicketMemory(BuyTicketFragment instance, No_TicketMemory noTicketMemory) {
        instance.noTicketMemory = noTicketMemory;
    }

    public static void setValidator(BuyTicketFragment instance, PaymentsStore paymentsStore) {
        instance.paymentsStore = paymentsStore;
    }

    public static void setSeatMap(BuyTicketFragment instance, RequirementSummaryScreen requirementController) {
        instance.requirementController = requirementController;
    }

    /**
     * Assigns nothing and only invokes restoreSelection on the given fragment, so the caller
     * decides when it runs relative to the setters.
     */
    public static void refresh(BuyTicketFragment instance) {
        instance.restoreSelection();
    }

    public static void setPaymentHandler(BuyTicketFragment instance, ActionRegistry router) {
        instance.router = router;
    }

    public static void setTimeTable(BuyTicketFragment instance, TicketsApi service) {
        instance.service = service;
    }

    public static void setVoucherStore(BuyTicketFragment instance, TicketsStore ticketStore) {
        instance.ticketStore = ticketStore;
    }

    public static void setTicketRepository(BuyTicketFragment instance, UserSession userStore) {
        instance.userStore = userStore;
    }
}
