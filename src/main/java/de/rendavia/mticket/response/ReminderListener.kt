package de.rendavia.mticket.response

import androidx.annotation.StringRes

/**
 * The parent of ActivationReminderModal: told when a reminder was set, with the texts that confirm
 * it, or when the modal was closed without one.
 */
interface ReminderListener {
    fun onReminderComplete(@StringRes title: Int, @StringRes subtitle: Int)

    fun onReminderDismissed() {}
}
