/*
 * Builds and shows a modal that reports a deactivated account, with login and close items. create
 * takes a host that is both a HeadlessFragment and a ForbiddenListener, fills ActionModalData from
 * the host's strings and shows the modal in the host's child fragment manager, so the host becomes
 * its parentFragment. Each tap reaches the adapter callback as a destination id. It dismisses the
 * modal, tracks an event and calls that parent as the listener.
 */
package com.vallato.account.user.forbidden

import com.vallato.account.R
import com.vallato.analytics.Analytics
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.modal.SecondaryModalButtonItem
import com.vallato.navigator.HeadlessFragment
import de.rendavia.mticket.response.ActionModalAdapter
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.ForbiddenListener
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.showIfSafe as showIn

class AccountDeactivatedModal : ModalFragment() {

  companion object Factory {
    fun <T> create(target: T): AccountDeactivatedModal
      where T : HeadlessFragment, T : ForbiddenListener {

      return AccountDeactivatedModal().apply {
        // These destination ids must equal the strings matched in createAdapter. Any other id only
        // dismisses the modal.
        data = ActionModalData(
          header = target.getString(R.string.ACCOUNT_DEACTIVATED_TITLE),
          subheader = target.getString(R.string.ACCOUNT_DEACTIVATED_SUBTITLE),
          primaryButtons = listOf(
            PrimaryModalButtonItem(
              destinationId = "login",
              text = target.getString(R.string.ACCOUNT_DEACTIVATED_BUTTON_LOGIN)
            ),
            SecondaryModalButtonItem(
              destinationId = "close",
              text = target.getString(R.string.ACTION_CLOSE)
            )
          )
        )
        // Both cancel options are off, leaving the login and close items to end the modal.
        isCancelButtonEnabled = false
        isCancelGestureEnabled = false
      }.showIn(target.getChildFragmentManager())
    }
  }

  private val dataDelegate = argument<ActionModalData>()
  private var data by dataDelegate

  override fun trackingData(): Analytics.Event = AnalyticsEventFactory.accountDeactivatedScreen()

  // The parent fragment has to handle the modal's actions
  private fun getListener(): ForbiddenListener {
    val parent = parentFragment
    val message = "Must implement ${ForbiddenListener::class}."
    // Holds only when the modal sits in a ForbiddenListener's child fragment manager, as create
    // arranges.
    if (parent !is ForbiddenListener) throw IllegalStateException(message)
    return parent
  }

  override fun createAdapter(): ActionModalAdapter {
    return ActionModalAdapter(data) {
      // Dismissal comes before the id is examined, so each tap closes the modal before the
      // listener is called.
      dismissIfAdded()
      when (it) {
        "login" -> {
          Analytics.track(AnalyticsEventFactory.accountForbiddenLoginButton())
          getListener().onLoginClicked()
        }
        "close" -> {
          Analytics.track(AnalyticsEventFactory.accountForbiddenCloseButton())
          getListener().onCloseClicked()
        }
      }
    }
  }
}
