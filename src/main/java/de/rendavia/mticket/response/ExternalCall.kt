package de.rendavia.mticket.response

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.vallato.core.model.Disruption
import com.vallato.core.model.LatLng
import com.vallato.core.model.Locale
import com.vallato.core.model.ManualSection
import com.vallato.core.model.PaymentMethodType
import com.vallato.core.model.Region
import com.vallato.core.model.TripPurpose
import com.vallato.core.model.VehiclePricing
import com.vallato.core.model.VehicleType
import com.vallato.router.NavigationTab

/**
 * A request that a screen hands to the router and that another part of the app carries out:
 * the action registry finds the handler registered for the call's class.
 */
sealed class ExternalCall {

    /** Switches to [tab] and runs [action] there. */
    class TabRequest(val tab: NavigationTab, val action: () -> Unit) : ExternalCall()

    object Back : ExternalCall()

    object Reload : ExternalCall()

    class LanguageChanged(val locale: Locale) : ExternalCall()

    class SettingsChanged(val region: Region) : ExternalCall()

    class LoginChanged(val wrapperUrl: String) : ExternalCall()

    class AddPaymentMethod(val paymentTypes: List<PaymentMethodType>, val requestKey: String) : ExternalCall()

    class ChangeDefaultPayment(val fragment: Fragment) : ExternalCall()

    class ChangeTripPurpose(
        val paymentMethodId: String,
        val tripPurpose: TripPurpose?,
        val requestKey: String,
    ) : ExternalCall()

    class Dismiss(val targetFragment: Fragment) : ExternalCall()

    class OpenFragment(val fragment: Fragment) : ExternalCall()

    /** Opens turn-by-turn navigation from [origin] to [destination] (RideHailingConfirmEffect.OpenNavigation). */
    class Launch(val fragment: Fragment, val origin: LatLng, val destination: LatLng) : ExternalCall()

    class RequirementCompleted(val fragment: Fragment, val canSkip: Boolean) : ExternalCall()

    class SelectTripPurpose(
        val targetFragment: Fragment,
        val selectedTripPurposeId: TripPurpose?,
        val tripPurposeList: List<TripPurpose>,
    ) : ExternalCall()

    class ShowDisruption(val disruption: Disruption, val fragmentManager: FragmentManager) : ExternalCall()

    class StartRental(
        val fragment: Fragment,
        val providerIds: List<String>,
        val vehicleType: VehicleType,
        val withSearch: Boolean = false,
    ) : ExternalCall()

    /** Opens the manual sections of a provider's vehicle. */
    class HowItWorks(
        val providerId: String,
        val manualSections: List<ManualSection>,
        val productName: String?,
        val vehicleId: String?,
        val pricing: VehiclePricing?,
    ) : ExternalCall()

    /** The same manual sections, opened from a booking. */
    class Manuals(
        val providerId: String,
        val manualSections: List<ManualSection>,
        val productName: String?,
        val vehicleId: String?,
        val pricing: VehiclePricing?,
    ) : ExternalCall()

    /** The same manual sections, opened from onboarding. */
    class ProviderManual(
        val providerId: String,
        val manualSections: List<ManualSection>,
        val productName: String?,
        val vehicleId: String?,
        val pricing: VehiclePricing?,
    ) : ExternalCall()
}
