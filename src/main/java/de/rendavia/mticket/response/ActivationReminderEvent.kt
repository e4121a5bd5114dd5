package de.rendavia.mticket.response

import com.vallato.home.activation.remind.RemindDelay

/**
 * Events of the activation reminder modal's state machine.
 */
sealed class ActivationReminderEvent {

    /** A reminder delay was picked. */
    data class Remind(val delay: RemindDelay) : ActivationReminderEvent()

    /** The reminder for the picked delay has been scheduled. */
    object Reminded : ActivationReminderEvent()

    object Dismissed : ActivationReminderEvent()

    /** Whether the app may post notifications, read again on every resume. */
    data class NotificationsChecked(val enabled: Boolean) : ActivationReminderEvent()

    object EffectHandled : ActivationReminderEvent()
}
