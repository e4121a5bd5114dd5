package de.rendavia.mticket.response

import androidx.annotation.StringRes

/**
 * An error to show in a modal: its title and its message, both string resources.
 */
data class ErrorMessage(
    @StringRes val title: Int,
    @StringRes val message: Int,
)
