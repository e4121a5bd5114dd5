/*
 * Names each input of the providers screen as one case of a sealed hierarchy, from load results
 * and account updates to clicks and dismissal. A when over a ProvidersEvent can therefore list
 * every case without an else.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.Faq
import com.vallato.core.model.Provider
import com.vallato.core.model.ProviderAccount
import com.vallato.core.model.ProviderGroupType
import com.vallato.core.model.ProviderManualSections
import com.vallato.core.model.ProviderWithRequirements
import com.vallato.core.model.ProviderWithRequirementsGroup
import com.vallato.core.model.SupportInfo
import com.vallato.core.model.User
import com.vallato.core.model.VehicleType

/** What happens on the providers screen; ProvidersState reduces each of these. */
sealed class ProvidersEvent {

    /**
     * The accounts list may be null as well as empty.
     */
    data class UserAccountsUpdated(val accounts: List<ProviderAccount>?) : ProvidersEvent()

    /**
     * Carries a kotlin Result, so a failed load arrives as this same event with the failure inside
     * rather than as a thrown exception.
     */
    data class ProvidersLoaded(val result: Result<List<ProviderWithRequirementsGroup>>) : ProvidersEvent()

    data class ProviderGroupClicked(
        val provider: Provider,
        val groupType: ProviderGroupType,
        val vehicleType: VehicleType?
    ) : ProvidersEvent()

    data class FulfillRequirementsClicked(val provider: ProviderWithRequirements) : ProvidersEvent()

    /**
     * Refresh and Dismissed carry no data, so each is a single object compared by identity.
     */
    object Refresh : ProvidersEvent()

    data class FaqClicked(val provider: Provider) : ProvidersEvent()

    data class ManualSectionsClicked(
        val provider: Provider,
        val vehicleType: VehicleType?,
        val manualSections: List<ProviderManualSections>
    ) : ProvidersEvent()

    data class ManualSectionSelected(val manualSections: ProviderManualSections) : ProvidersEvent()

    data class PhoneNumberClicked(val supportInfo: SupportInfo) : ProvidersEvent()

    data class FaqUrlClicked(val faq: Faq) : ProvidersEvent()

    data class DisconnectAccountClicked(val providerId: String) : ProvidersEvent()

    data class UserLoaded(val result: Result<User>) : ProvidersEvent()

    object Dismissed : ProvidersEvent()
}
