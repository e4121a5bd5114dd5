package de.rendavia.mticket.response

import com.vallato.core.model.Locale
import com.vallato.core.model.Region
import com.vallato.core.model.Term
import com.vallato.networking.Status

/**
 * What the settings screen must do once, after [SettingsState] reduced an event; the screen
 * handles it and then sends [SettingsEvent.Idle].
 */
sealed class SettingsEffect {

    /** Lets the user pick one of [items]; [selected] is the language in use. */
    data class ShowLanguageModal(val items: List<Locale>, val selected: Locale) : SettingsEffect()

    object CheckForUpdate : SettingsEffect()

    /** The regions lie in several countries: the user picks the country first. */
    object OpenCountrySelection : SettingsEffect()

    /** The user picks one of the regions of [countryId]; [region] is preselected. */
    data class OpenRegionSelection(val countryId: String, val region: Region) : SettingsEffect()

    /** The app switches to the region [destination]. */
    data class OpenDestination(val destination: Region) : SettingsEffect()

    /** The app switches to the language [call]. */
    data class OpenCall(val call: Locale) : SettingsEffect()

    data class OpenOutboundLink(val url: String) : SettingsEffect()

    /** Saves the new acceptance of [terms]. */
    data class AcceptTerms(val terms: List<Term>) : SettingsEffect()

    data class ShowError(val status: Status) : SettingsEffect()

    /** The user signs out; the screen closes. */
    object Logout : SettingsEffect()
}
