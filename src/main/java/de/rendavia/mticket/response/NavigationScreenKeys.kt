/*
 * A sealed hierarchy of navigation keys, one class per destination, each carrying the arguments
 * its screen needs. Data classes compare by value. Keys with a targetFragment compare that field
 * by the Fragment's own equals, which is identity, so such keys are equal only when they hold the
 * same fragment instance. PaymentMethodList and Destination are objects, so each is a single
 * instance with no arguments.
 */
package de.rendavia.mticket.response

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.vallato.core.model.ManualSection
import com.vallato.core.model.PaymentMethod
import com.vallato.core.model.Provider
import com.vallato.core.model.Route
import com.vallato.core.model.SharedVehicle
import com.vallato.core.model.Term
import com.vallato.core.model.VehicleGroup
import com.vallato.core.model.VehicleType
import com.vallato.onboarding.model.OnboardingStep
import com.vallato.router.RouteContext
import com.vallato.router.input.DismissAction
import com.vallato.router.input.InputVisibility
import com.vallato.router.input.PromoCodeType
import com.vallato.router.input.RequirementProgress
import com.vallato.routesearch.model.RouteWaypoint

/**
 * CompletionAction is only another name for DismissAction, so values pass between the two names
 * without conversion.
 */
typealias CompletionAction = DismissAction

/**
 * The keys that [ActionRegistry] routes by. A handler is found by the key's runtime class, so each
 * destination is one class here; the screens that build a key and the registrars that read it use
 * the same class.
 */
sealed class NavigationScreenKeys {

    /**
     * RouteScreen and SpecificRouteSearchRoute hold the same fields but are separate classes. They
     * therefore reach different handlers and are never equal to each other.
     */
    data class RouteScreen(val route: Route, val routeContext: RouteContext) : NavigationScreenKeys()

    /**
     * Because this is an object, every use refers to the same instance, which carries no
     * arguments.
     */
    object PaymentMethodList : NavigationScreenKeys()

    data class PaymentMethodDetails(val paymentMethod: PaymentMethod) : NavigationScreenKeys()

    /** A wallet screen; the first wallet launcher creates its fragment. */
    object Destination : NavigationScreenKeys()

    /**
     * UserTicketsRoute and ShowTicketsRoute both hold a single Boolean, yet as separate classes
     * they route to different handlers.
     */
    data class UserTicketsRoute(val params: Boolean) : NavigationScreenKeys()

    data class ShowTicketsRoute(val params: Boolean) : NavigationScreenKeys()

    data class SpecificRouteSearchRoute(
        val route: Route,
        val routeContext: RouteContext,
    ) : NavigationScreenKeys()

    data class ProviderVehicle(val provider: Provider, val vehicle: SharedVehicle) : NavigationScreenKeys()

    data class ProviderVehicleGroup(val provider: Provider, val group: VehicleGroup) : NavigationScreenKeys()

    data class ProviderList(val providerIds: List<String>, val vehicleType: VehicleType?) : NavigationScreenKeys()

    data class NearbyProviders(val providerIds: List<String>, val spinnerVisible: Boolean) : NavigationScreenKeys()

    /**
     * providerIds and limit default to null, so callers that pass only the two waypoints, such as
     * Navigation2.RouteSearch, leave both unset.
     */
    data class RouteSearch(
        val origin: RouteWaypoint?,
        val destination: RouteWaypoint?,
        val providerIds: List<String>? = null,
        val limit: Int? = null,
    ) : NavigationScreenKeys()

    data class Manual(
        val targetFragment: Fragment,
        val section: ManualSection,
        val providerId: String,
    ) : NavigationScreenKeys()

    /** The components keep the order of the registrar: provider, booking, request key, section. */
    data class OnDemandCamera(
        val providerId: String,
        val bookingId: String,
        val requestKey: String?,
        val howToEndSection: ManualSection?,
    ) : NavigationScreenKeys()

    data class RideHailingPickupKey(val providerIds: List<String>, val isSharedRide: Boolean) : NavigationScreenKeys()

    data class RideHailingOptionsKey(
        val providerIds: List<String>,
        val origin: RouteWaypoint,
        val destination: RouteWaypoint,
        val selectedProductId: String?,
    ) : NavigationScreenKeys()

    /**
     * Both override ids are nullable, so a caller can set the heading, the body, both or neither.
     */
    data class Greeting(
        val targetFragment: Fragment,
        val screenReturnType: DismissAction,
        @StringRes val headingOverrideRes: Int?,
        @StringRes val bodyOverrideRes: Int?,
    ) : NavigationScreenKeys()

    data class Membership(
        val targetFragment: Fragment,
        val membership: com.vallato.core.model.MembershipRequirement,
        val allowSkipping: Boolean,
        val progress: RequirementProgress?,
    ) : NavigationScreenKeys()

    /**
     * Only terms, titlePlaceholder and targetFragment have no default, and targetFragment may be
     * null. By default consent is required, there is no navigation icon, inputVisibility is None
     * and buttonTypeSave is false.
     */
    data class TermsDestination(
        val terms: List<Term>,
        val titlePlaceholder: String?,
        val targetFragment: Fragment?,
        val providerId: String? = null,
        val requireConsent: Boolean = true,
        @DrawableRes val navigationIcon: Int? = null,
        val inputVisibility: InputVisibility = InputVisibility.None,
        val buttonTypeSave: Boolean = false,
    ) : NavigationScreenKeys()

    /** Registered only where the terms are shown grouped; onboarding then prefers it. */
    data class GroupedTermsDestination(val targetFragment: Fragment) : NavigationScreenKeys()

    /** A web page; no registrar handles it yet, so the router returns no action for it. */
    data class Url(val url: String) : NavigationScreenKeys()

    /**
     * popTransversally defaults to false, so callers that pass only the fragment and the dismiss
     * action get false.
     */
    data class UserLogin(
        val targetFragment: Fragment,
        val dismissAction: DismissAction,
        val popTransversally: Boolean = false,
    ) : NavigationScreenKeys()

    data class ConsumablePayment(val targetFragment: Fragment, val paymentType: PromoCodeType) : NavigationScreenKeys()

    data class Onboarding(val targetFragment: Fragment, val steps: List<OnboardingStep>) : NavigationScreenKeys()

    /**
     * This key has the same fields as Onboarding, but a step list sent here reaches the handler
     * registered for this class, not the Onboarding one.
     */
    data class NewJelbiOnboarding(val targetFragment: Fragment, val steps: List<OnboardingStep>) : NavigationScreenKeys()

    /**
     * Navigation2's Dismiss and Destination both build this class. Home has the same fields but,
     * as a separate class, is routed separately.
     */
    data class Dismiss(val targetFragment: Fragment, val dismissAction: DismissAction) : NavigationScreenKeys()

    data class MobilityBudgetClaim(val targetFragment: Fragment, val mbCode: String) : NavigationScreenKeys()

    data class ProviderOnboarding(
        val targetFragment: Fragment,
        val onboarding: ManualSection,
        val providerId: String,
    ) : NavigationScreenKeys()

    data class Home(val targetFragment: Fragment, val dismissAction: DismissAction) : NavigationScreenKeys()

    /**
     * Unlike most fragment-bearing keys, this one accepts a null targetFragment.
     */
    data class PromoCode(val targetFragment: Fragment?, val type: PromoCodeType) : NavigationScreenKeys()

    /** At launch: a signed-in user with no default payment method is asked for a mobility budget. */
    data class Dismissed(val targetFragment: Fragment) : NavigationScreenKeys()
}
