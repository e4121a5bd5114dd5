/*
 * Declares the inputs of the route tickets screen as a sealed hierarchy, so a when over them can
 * be exhaustive without an else branch. Events that carry data are plain classes, not data
 * classes, so two instances with the same values are still unequal. Events without data are
 * objects, one shared instance each.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.PaymentMethod
import com.vallato.core.model.Ticket
import com.vallato.core.model.TicketProductOffersByRouteResponse
import com.vallato.core.model.TripPurpose

/**
 * What happens on the screen of tickets for a route; [TicketsByRouteState] reduces each into the
 * next state.
 */
sealed class TicketsByRouteEvent {

    /**
     * A failed search arrives as this same event, held as a failure inside the Result.
     */
    class ProductsLoaded(val result: Result<TicketProductOffersByRouteResponse>) : TicketsByRouteEvent()

    class DefaultPropertiesChanged(val properties: Map<String, String>) : TicketsByRouteEvent()

    class GroupSelected(val groupId: String, val price: String, val position: Int) : TicketsByRouteEvent()

    /**
     * Carries the same three fields as GroupSelected; only the type tells the two apart.
     */
    class GroupDebugRequested(val groupId: String, val price: String, val position: Int) : TicketsByRouteEvent()

    class PropertyValueChanged(val productId: String, val propertyId: String, val value: String) : TicketsByRouteEvent()

    class PropertyClicked(
        val productId: String,
        val propertyId: String,
        val selectedValue: String,
        val title: String,
    ) : TicketsByRouteEvent()

    /** [option] is the index of the chosen value among the property's options. */
    class PropertyOptionSelected(val option: Int, val propertyId: String) : TicketsByRouteEvent()

    class ProductInfoClicked(
        val ticketTitle: String,
        val productId: String,
        val ticketOriginalTitle: String,
        val info: String,
    ) : TicketsByRouteEvent()

    /**
     * Success and failure both arrive here, in one Result of the ticket list.
     */
    class PurchaseFinished(val result: Result<List<Ticket>>) : TicketsByRouteEvent()

    class TripPurposeSelected(val tripPurpose: TripPurpose) : TicketsByRouteEvent()

    /** [isUserAction] is false when the screen is restored rather than newly made. */
    class PaymentMethodChanged(
        val isUserAction: Boolean,
        val isUserLoggedIn: Boolean,
        val tripPurposeId: String?,
        val paymentMethod: PaymentMethod?,
    ) : TicketsByRouteEvent()

    /**
     * Unlike LoginStateChanged, this also carries the payment method, which may be null.
     */
    class UserStateLoaded(val isUserLoggedIn: Boolean, val paymentMethod: PaymentMethod?) : TicketsByRouteEvent()

    class LoginStateChanged(val isUserLoggedIn: Boolean) : TicketsByRouteEvent()

    object BuyClicked : TicketsByRouteEvent()

    object RetryPurchase : TicketsByRouteEvent()

    object TripPurposeClicked : TicketsByRouteEvent()

    object PurchaseCancelled : TicketsByRouteEvent()

    object RefreshRequested : TicketsByRouteEvent()

    object EffectConsumed : TicketsByRouteEvent()
}
