/*
 * Shows a modal that offers to remind the user later about activation, with three buttons that
 * each log an analytics event and send an event to a state machine seeded from
 * ActivationReminderState. The observer writes every new state back into the state delegate and
 * carries out its pending effect: it queues a worker, opens a notification settings modal, or
 * dismisses itself and reports to the parent through ReminderListener. After each effect it sends
 * EffectHandled, which clears that effect. Notification permission is re-read on every resume, so
 * a Remind tap sees the current setting.
 */
package com.vallato.home.activation.remind

import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.vallato.analytics.Analytics
import com.vallato.core.state.observeWithOwner
import com.vallato.home.R
import com.vallato.home.activation.remind.RemindDelay.ThreeHours
import com.vallato.home.activation.remind.RemindDelay.Tomorrow
import com.vallato.home.activation.work.ActivationReminderWorker
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.modal.SecondaryModalButtonItem
import de.rendavia.mticket.response.ActivationReminderEvent
import de.rendavia.mticket.response.ActivationReminderEvent.Dismissed
import de.rendavia.mticket.response.ActivationReminderEvent.EffectHandled
import de.rendavia.mticket.response.ActivationReminderEvent.NotificationsChecked
import de.rendavia.mticket.response.ActivationReminderEvent.Remind
import de.rendavia.mticket.response.ActivationReminderEvent.Reminded
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.Finishable
import de.rendavia.mticket.response.ModalAdapter
import de.rendavia.mticket.response.ReminderListener
import de.rendavia.mticket.response.SettingsIntent
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.activationDeepLink
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.send
import de.rendavia.mticket.response.stateArgument
import de.rendavia.mticket.response.toAnalyticsKey

class ActivationReminderModal : ModalFragment(), Finishable {

  // State
  private var state: ActivationReminderState by stateArgument()

  // Machine
  private lateinit var machine: StateMachine<ActivationReminderState, ActivationReminderEvent>

  // Dependencies
  private lateinit var listener: ReminderListener

  // Child modal
  private var settingsModal: ModalFragment? = null

  override fun createAdapter() = ModalAdapter(
    ActionModalData(
      title = getString(R.string.ACCOUNTS_ACTIVATE_REMINDER_TITLE),
      body = getString(R.string.ACCOUNTS_ACTIVATE_REMINDER_SUBTITLE),
      buttons = listOf(
        PrimaryModalButtonItem(
          tag = "remind_shortly",
          text = getString(R.string.ACCOUNTS_ACTIVATE_REMINDER_THREE_HOURS)
        ),
        PrimaryModalButtonItem(
          tag = "remind_tomorrow",
          text = getString(R.string.ACCOUNTS_ACTIVATE_REMINDER_TOMORROW)
        ),
        SecondaryModalButtonItem(
          tag = "cancel",
          text = getString(R.string.ACCOUNTS_ACTIVATE_REMINDER_DONT_REMIND)
        )
      )
    ),
    {
      // Only the two remind tags set a reminder; any other tag, including "cancel", is handled as
      // a dismissal.
      when (it) {
        "remind_shortly" -> {
          Analytics.track(AnalyticsEventFactory.remindShortlyTap())
          machine.send(Remind(ThreeHours))
        }
        "remind_tomorrow" -> {
          Analytics.track(AnalyticsEventFactory.remindTomorrowTap())
          machine.send(Remind(Tomorrow))
        }
        else -> {
          Analytics.track(AnalyticsEventFactory.reminderCancelTap())
          machine.send(Dismissed)
        }
      }
    }
  )

  override fun trackingData() = AnalyticsEventFactory.reminderScreenEvent()

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A null parent also fails the check, so the modal must be hosted by a fragment that
    // implements ReminderListener, or attaching throws IllegalStateException.
    parentFragment.let {
      check(it is ReminderListener) { "Must implement ${ReminderListener::class}." }
      listener = it
    }
  }

  override fun onPause() {
    super.onPause()
    // Dismissing the child when pausing means it is not still on screen when the modal resumes.
    settingsModal?.let { it.dismissIfAdded() }
  }

  override fun onResume() {
    super.onResume()
    // Example: the user turns notifications on in system settings and comes back, so this sends
    // true, and the next Remind tap sets the reminder instead of showing settings again.
    machine.send(NotificationsChecked(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setBottomPadding(0)

    machine = StateMachine(state)

    machine.observeWithOwner(viewLifecycleOwner) { _, newState ->
      state = newState

      // States without an effect, such as the one after NotificationsChecked, return here and send
      // no EffectHandled.
      val effect = newState.effect as? Effect ?: return@observeWithOwner
      when (effect) {
        is Effect.SetReminder -> {
          // The delay is the millisecond value the reducer computed with toDelayMillis for the
          // chosen RemindDelay.
          ActivationReminderWorker.enqueue(
            context = requireContext(),
            reminderType = effect.type.toAnalyticsKey(),
            targetScreenUrl = activationDeepLink(parentFragment),
            delay = effect.timeMillis
          )
          // The reducer answers Reminded with a Complete effect for the same reminder type, and
          // this observer then handles it by dismissing.
          machine.send(Reminded)
        }
        is Effect.ShowNotificationSettings -> {
          settingsModal = NotificationSettingsModal.show(this@ActivationReminderModal)
        }
        is Effect.Complete -> {
          this@ActivationReminderModal.dismissIfAdded()
          // The modal dismisses itself before the listener gets the title and subtitle resources.
          listener.onReminderComplete(effect.title, effect.subtitle)
        }
        Effect.Dismiss -> {
          this@ActivationReminderModal.dismissIfAdded()
          listener.onReminderDismissed()
        }
      }
      // Clearing the effect keeps a stored or re-emitted state from running the same effect twice.
      machine.send(EffectHandled)
    }

  }

  /**
   * Opens the screen built by SettingsIntent.create; if no activity handles it, the exception is
   * swallowed and nothing happens.
   */
  override fun finish() {
    try {
      requireContext().startActivity(SettingsIntent.create(requireContext()))
    } catch (ignored: ActivityNotFoundException) {
      // No screen available to show the notification settings
    }
  }

  companion object {
    /**
     * The state delegate gets its defaults here (notifications off, no type, no effect), because
     * onViewCreated reads it to build the machine.
     */
    fun newInstance() = ActivationReminderModal().apply {
      state = ActivationReminderState()
      setCancelButtonEnabled(false)
    }
  }

}
