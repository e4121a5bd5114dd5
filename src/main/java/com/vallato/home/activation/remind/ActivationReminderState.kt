/*
 * Turns reminder events into new immutable states that carry at most one pending Effect for the
 * modal to run. Remind depends on the last notification check, Reminded needs an accepted Remind
 * first, and EffectHandled clears the effect.
 */
package com.vallato.home.activation.remind

import android.os.Parcelable
import de.rendavia.mticket.response.ActivationReminderEvent
import de.rendavia.mticket.response.ActivationReminderEvent.Dismissed
import de.rendavia.mticket.response.ActivationReminderEvent.EffectHandled
import de.rendavia.mticket.response.ActivationReminderEvent.NotificationsChecked
import de.rendavia.mticket.response.ActivationReminderEvent.Remind
import de.rendavia.mticket.response.ActivationReminderEvent.Reminded
import de.rendavia.mticket.response.Reducer
import de.rendavia.mticket.response.subtitleRes
import de.rendavia.mticket.response.titleRes
import de.rendavia.mticket.response.toDelayMillis
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivationReminderState(
  val notificationsAreEnabled: Boolean = false,
  val reminderType: RemindDelay? = null,
  val effect: Parcelable? = null
) : Reducer<ActivationReminderState, ActivationReminderEvent>, Parcelable {

  /**
   * Example: with notificationsAreEnabled false, Remind(Tomorrow) yields ShowNotificationSettings
   * and leaves reminderType unchanged; after NotificationsChecked(true), the same event stores
   * Tomorrow and yields SetReminder(Tomorrow, Tomorrow.toDelayMillis()).
   */
  override fun reduce(event: ActivationReminderEvent) = when (event) {
    is Remind -> if (notificationsAreEnabled) {
      copy(
        reminderType = event.delay,
        effect = Effect.SetReminder(event.delay, event.delay.toDelayMillis())
      )
    } else {
      copy(
        effect = Effect.ShowNotificationSettings
      )
    }
    // If Reminded arrives before any accepted Remind, it throws IllegalStateException.
    Reminded -> reminderType?.let {
      copy(
        effect = Effect.Complete(it.titleRes, it.subtitleRes)
      )
    } ?: throw IllegalStateException("Reminder type must be set!")
    Dismissed -> copy(
      effect = Effect.Dismiss
    )
    is NotificationsChecked -> copy(
      notificationsAreEnabled = event.enabled
    )
    EffectHandled -> copy(
      effect = null
    )
  }

}
