package de.rendavia.mticket.response

import com.vallato.core.model.Term
import com.vallato.settings.LocationPermissionMode
import com.vallato.settings.update.UpdateStatus

/**
 * What the settings list shows, built by [SettingsState.toUiModel]; [updateStatus] is null where
 * the app cannot update itself.
 */
data class SettingsUiModel(
    val regionName: String,
    val showRegionMenu: Boolean,
    val localeName: String,
    val updateStatus: UpdateStatus?,
    val terms: List<Term>,
    val locationPermissionMode: LocationPermissionMode,
)
