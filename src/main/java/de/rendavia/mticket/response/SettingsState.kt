/*
 * Holds the settings screen's state as an immutable reducer: each SettingsEvent returns a copy,
 * often carrying a one-shot SettingsEffect for the caller to run, and toUiModel projects that copy
 * into what the screen shows. The companion's create builds the first state and passes the terms
 * through prepareTerms. Idle is the only event that sets effect to null; every other event either
 * replaces the effect or carries the previous one forward. savingTerms is set by TermSelected and
 * cleared by ResultReceived, so term toggles are serialised around one pending save.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.Locale
import com.vallato.core.model.Region
import com.vallato.core.model.Term
import com.vallato.settings.LocationPermissionMode
import com.vallato.settings.update.UpdateStatus

data class SettingsState(
    private val terms: List<Term>,
    private val termKeysShownInSettings: List<String>,
    private val regions: List<Region>,
    private val currentRegion: Region,
    private val supportedLocales: List<Locale>,
    private val currentLocale: Locale,
    private val inAppUpdatesSupported: Boolean,
    private val backgroundLocationPermissionGranted: Boolean,
    private val foregroundLocationPermissionGranted: Boolean,
    private val savingTerms: Boolean = false,
    private val updateStatus: UpdateStatus? = null,
    val effect: SettingsEffect? = null,
) : Reducer<SettingsState, SettingsEvent> {

    fun toUiModel() = SettingsUiModel(
        regionName = currentRegion.name,
        showRegionMenu = regions.distinctBy { it.id }.size > 1,
        localeName = currentLocale.localizedName,
        updateStatus = updateStatus.takeIf { inAppUpdatesSupported },
        terms = terms.filter { it.isShownInSettings() },
        locationPermissionMode = when {
            // Background is tested first, so granting both permissions yields Always.
            backgroundLocationPermissionGranted -> LocationPermissionMode.Always
            foregroundLocationPermissionGranted -> LocationPermissionMode.WhileUsingApp
            else -> LocationPermissionMode.Never
        },
    )

    override fun reduce(event: SettingsEvent): SettingsState {
        return when (event) {
            is SettingsEvent.Idle ->
                copy(effect = null)
            is SettingsEvent.Toggles ->
                copy(
                    backgroundLocationPermissionGranted = event.isEnabled,
                    foregroundLocationPermissionGranted = event.isExpanded,
                )
            is SettingsEvent.Refresh ->
                copy(
                    effect = when {
                        // Checked before the region-id case, so several countries never reach
                        // OpenRegionSelection.
                        regions.distinctBy { it.countryId }.size > 1 -> SettingsEffect.OpenCountrySelection
                        // With a single distinct region id, such as one region, no selection opens
                        // and the earlier effect is kept.
                        regions.distinctBy { it.id }.size > 1 -> SettingsEffect.OpenRegionSelection(
                            countryId = currentRegion.countryId,
                            region = currentRegion,
                        )
                        else -> effect
                    },
                )
            is SettingsEvent.Retry ->
                copy(
                    effect = SettingsEffect.ShowLanguageModal(
                        items = supportedLocales,
                        selected = currentLocale,
                    )
                )
            is SettingsEvent.Dismiss ->
                copy(effect = SettingsEffect.CheckForUpdate)
            is SettingsEvent.Logout ->
                copy(effect = SettingsEffect.Logout)
            is SettingsEvent.UpdateStatus ->
                copy(updateStatus = event.updateStatus)
            is SettingsEvent.RegionSelected ->
                copy(effect = SettingsEffect.OpenDestination(event.region))
            is SettingsEvent.IndexSelected -> {
                // The index must lie within supportedLocales, or this throws
                // IndexOutOfBoundsException.
                val selectedLocale = supportedLocales[event.index]
                // Locales are matched by code, so choosing the current one leaves the state and
                // its effect untouched.
                if (selectedLocale.code == currentLocale.code) {
                    this
                } else {
                    copy(effect = SettingsEffect.OpenCall(selectedLocale))
                }
            }
            is SettingsEvent.TermSelected -> {
                // While a save is pending, further toggles are dropped until ResultReceived resets
                // the flag.
                if (savingTerms) {
                    this
                } else {
                    val newTerms = terms.map {
                        // The new value is the negation of the event's term, not the stored one.
                        // For example, an event term with accepted = true stores false even if the
                        // state already held false. Every term sharing that key is changed.
                        if (event.term.key == it.key) it.copy(accepted = !event.term.accepted) else it
                    }
                    copy(
                        terms = newTerms,
                        savingTerms = true,
                        effect = SettingsEffect.AcceptTerms(
                            terms = newTerms.map {
                                // Only terms shown in settings get the event's timestamp, and only
                                // in the effect; the stored terms keep their old
                                // lastActionAtMillis.
                                if (it.isShownInSettings()) it.withLastActionAtMillis(event.timeMillis) else it
                            },
                        ),
                    )
                }
            }
            is SettingsEvent.UrlOpened -> copy(effect = SettingsEffect.OpenOutboundLink(event.url))
            is SettingsEvent.ResultReceived -> when (val result = event.result) {
                is Result.Success ->
                    copy(savingTerms = false)
                is Result.Failure ->
                    copy(
                        savingTerms = false,
                        effect = if (!result.status.isCanceled) {
                            // A canceled failure shows no error and keeps the previous effect, but
                            // it still ends the save.
                            SettingsEffect.ShowError(result.status)
                        } else {
                            effect
                        },
                    )
            }
        }
    }

    companion object {
        fun create(
            terms: List<Term>,
            termKeysShownInSettings: List<String>,
            regions: List<Region>,
            currentRegion: Region,
            supportedLocales: List<Locale>,
            currentLocale: Locale,
            inAppUpdatesSupported: Boolean,
            backgroundLocationPermissionGranted: Boolean,
            foregroundLocationPermissionGranted: Boolean,
        ) = SettingsState(
            prepareTerms(terms),
            termKeysShownInSettings,
            regions,
            currentRegion,
            supportedLocales,
            currentLocale,
            inAppUpdatesSupported,
            backgroundLocationPermissionGranted,
            foregroundLocationPermissionGranted,
        )
    }

    /**
     * Visibility is a membership test of the term's key in termKeysShownInSettings.
     */
    private fun Term.isShownInSettings(): Boolean = key in termKeysShownInSettings
}

/**
 * A term accepted by default stays pre-accepted until the user has acted on it.
 */
private fun prepareTerms(terms: List<Term>): List<Term> = terms.map {
    // For example, a term with acceptedByDefault = true, lastActionAtMillis = null and accepted =
    // false becomes accepted. Once it has a timestamp, its stored value is kept.
    if (it.acceptedByDefault && it.lastActionAtMillis == null) it.copy(accepted = true) else it
}
