/*
 * Shows the suspended or the deactivated account modal, chosen by the flag set in create, once
 * initContent runs. As that modal's parent, it handles the modal's ForbiddenListener callbacks.
 * currentModal remembers the last modal, so a repeat call shows a new one only after the old one
 * is no longer added. Close logs the user out and finishes. Login first dismisses through the
 * router and then logs out.
 */
package com.vallato.account.user.forbidden

import androidx.fragment.app.Fragment
import com.vallato.modal.ModalFragment
import com.vallato.navigator.HeadlessFragment
import com.vallato.router.input.DismissAction
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.ForbiddenListener
import de.rendavia.mticket.response.LoadingView
import de.rendavia.mticket.response.Navigation2
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.booleanArgument
import javax.inject.Inject

class ForbiddenHeadlessFragment : HeadlessFragment(), ForbiddenListener, LoadingView {

  companion object Factory {
    fun create(target: Fragment, suspended: Boolean) = ForbiddenHeadlessFragment().apply {
      attachTarget(target, 0)
      this.suspended = suspended
    }
  }

  private var currentModal: ModalFragment? = null
  private val suspendedDelegate = booleanArgument()
  private var suspended by suspendedDelegate

  @Inject
  lateinit var userStore: UserSession
  @Inject
  lateinit var router: ActionRegistry

  override fun initContent() {
    showAccountModal()
  }

  // Shows a modal only when none is currently added
  fun showAccountModal(){
    // Because of short-circuit evaluation, the !! runs only when currentModal is not null.
    if (currentModal == null || !currentModal!!.isAdded) {
      if (suspended) {
        showSuspendedError()
      } else {
        showDeactivatedError()
      }
    }
  }

  private fun showSuspendedError() {
    currentModal = AccountSuspendedErrorModal.create(this)
  }

  private fun showDeactivatedError() {
    currentModal = AccountDeactivatedModal.create(this)
  }

  override fun onCancelRequested() {
    finish()
  }

  override fun onCloseClicked() {
    userStore.logout()
    finish()
  }

  override fun onLoginClicked() {
    // The follow-up runs only when both calls return non-null. Logout happens afterwards either
    // way.
    router.handleDestination(
      Navigation2.Dismiss(this, DismissAction.CLOSE)
    )?.followUp()?.execute()
    userStore.logout()
  }

  override fun onCloseRequested() {
    finish()
  }
}
