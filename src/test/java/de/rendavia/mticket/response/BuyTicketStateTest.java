/*
 * Drives the ticket purchase state machine with hand-built form data. The machine starts from a
 * BuyState holding one day product and the given payment methods. Dispatching ScreenOpened either
 * starts a purchase or, while the methods are not loaded, asks for loading to be shown. A purchase
 * result then ends the purchase: success gives a success effect for the product. A failure whose
 * status carries an error body gives a generic error, while a 500 without a body gives a purchase
 * error naming the product. The progress message shows whether a purchase is running.
 */
package de.rendavia.mticket.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.vallato.core.model.Error;
import com.vallato.core.model.IconType;
import com.vallato.core.model.IconTypeValue;
import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.PaymentMethodType;
import com.vallato.core.model.Ticket;
import com.vallato.core.model.TicketProduct;
import com.vallato.core.model.TicketProductGroup;
import com.vallato.core.model.TripPurpose;
import com.vallato.core.state.StateMachine;
import com.vallato.networking.Status;
import com.vallato.tickets.buy.PurchaseTicketState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Buying a ticket: the buy button starts a purchase with the default payment method, the answer ends it. */
public class BuyTicketStateTest {

    /**
     * Wraps product "day", priced 2.5 EUR, in a group and form data carrying the given payment
     * methods. The second test passes null to stand for methods that have not loaded yet.
     */
    private static StateMachine<BuyState, PurchaseFormEvent> machine(List<PaymentMethod> paymentMethods) {
        TicketProduct product = new TicketProduct("day", 2.5, "EUR", Collections.emptyList(), "provider", null, null, null, null);
        // The first icon value is used only to fill the required field.
        TicketProductGroup group = new TicketProductGroup("g", "Day ticket", "Day ticket", "", new IconType(IconTypeValue.values()[0]), false,
                Collections.singletonList(product), null);
        UiData data = new UiData(group, product, 1, 1, 0L, null, null, Collections.emptyMap(), true, paymentMethods);
        return new StateMachine<>(new BuyState(false, data, false, null, null, null));
    }

    /**
     * Builds credit-card methods that differ only in id, default flag and trip purposes.
     */
    private static PaymentMethod method(String id, boolean isDefault, List<TripPurpose> tripPurposes) {
        return new PaymentMethod(id, PaymentMethodType.CREDIT_CARD, isDefault, false, false, tripPurposes, null, null, null, null, null, null);
    }

    @Test
    public void buyingUsesTheDefaultMethodAndEndsWithTheTickets() {
        // The default method comes second in the list, so choosing it shows the choice goes by the
        // flag, not by position.
        StateMachine<BuyState, PurchaseFormEvent> machine = machine(Arrays.asList(
                method("card", false, Collections.emptyList()),
                method("invoice", true, Collections.singletonList(new TripPurpose("work", "Work", null)))));

        machine.dispatch(PurchaseFormEvent.ScreenOpened.INSTANCE);
        // PURCHASING_TICKET as the progress message marks a purchase in flight. The check uses
        // identity because it is a single shared value.
        assertSame(PurchaseTicketState.PURCHASING_TICKET, machine.getState().getProgressMessage());
        BuyEffect.BuyTickets buy = (BuyEffect.BuyTickets) machine.getState().getEffect();
        assertEquals("invoice", buy.getPaymentMethodId());
        // The purpose sent is "work", the default method's only trip purpose.
        assertEquals("work", buy.getTripPurposeId());
        assertEquals("day", buy.getRequestItem().getProductId());

        // An empty list of tickets still counts as a success.
        machine.dispatch(new PurchaseFormEvent.PurchaseResultReturned(new Result.Success<List<Ticket>>(Collections.emptyList())));
        assertNull(machine.getState().getProgressMessage());
        assertEquals("day", ((BuyEffect.ShowPurchaseSuccess) machine.getState().getEffect()).getProductId());
    }

    @Test
    public void unloadedMethodsWaitAndFailuresEndThePurchaseWithTheirError() {
        // With no methods loaded, opening the screen only asks for loading to be shown and starts
        // no purchase.
        StateMachine<BuyState, PurchaseFormEvent> waiting = machine(null);
        waiting.dispatch(PurchaseFormEvent.ScreenOpened.INSTANCE);
        assertSame(BuyEffect.ShowLoading.INSTANCE, waiting.getState().getEffect());
        assertNull(waiting.getState().getProgressMessage());

        StateMachine<BuyState, PurchaseFormEvent> machine = machine(Collections.singletonList(method("card", true, Collections.emptyList())));
        machine.dispatch(PurchaseFormEvent.ScreenOpened.INSTANCE);
        // A 400 status whose error body reads "Card declined".
        Status withMessage = new Status.BadRequest(400, new Error(null, "DECLINED", "Card declined", null, null, null));
        machine.dispatch(new PurchaseFormEvent.PurchaseResultReturned(new Result.Failure<List<Ticket>>(withMessage)));
        // The generic error effect carries the very same status object.
        assertSame(withMessage, ((BuyEffect.ShowGenericError) machine.getState().getEffect()).getStatus());
        assertNull(machine.getState().getProgressMessage());

        // Opening again starts a second purchase on the same machine, so a purchase can restart
        // after a failure.
        machine.dispatch(PurchaseFormEvent.ScreenOpened.INSTANCE);
        // A 500 status with no error body.
        Status silent = new Status.InternalError(500, null);
        machine.dispatch(new PurchaseFormEvent.PurchaseResultReturned(new Result.Failure<List<Ticket>>(silent)));
        // This failure becomes the purchase error naming the product, not the generic error.
        BuyEffect.ShowPurchaseError error = (BuyEffect.ShowPurchaseError) machine.getState().getEffect();
        assertEquals("day", error.getProductId());
        assertSame(silent, error.getStatus());
        assertNull(machine.getState().getProgressMessage());
    }
}
