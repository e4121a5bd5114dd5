/*
 * Walks a signed-in user through the payment requirements from a headless fragment, with the login
 * check deferred to a task posted on the main looper. A logged-out user is closed through the
 * router's Dismiss destination. A logged-in user with a current user record gets the payment
 * requirements screen. Dismiss and cancel finish the flow, and resolution opens the payment method
 * list returning to the host fragment.
 */
package com.vallato.account.linking

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.vallato.core.model.Requirement
import com.vallato.core.util.disposeOnLifecycleEvent
import com.vallato.navigator.HeadlessFragment
import com.vallato.router.input.DismissAction
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.LoadingView
import de.rendavia.mticket.response.NavigationScreenKeys
import de.rendavia.mticket.response.RequirementSummaryListener
import de.rendavia.mticket.response.RequirementSummaryScreen
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.postDelayedTask
import de.rendavia.mticket.response.slideInFromBottom

@StabilityInferred(parameters = 0)
internal class AccountPaymentHeadlessFragment : HeadlessFragment(), LoadingView, RequirementSummaryListener {

    lateinit var router: ActionRegistry
    lateinit var userStore: UserSession
    lateinit var requirementController: RequirementSummaryScreen

    internal companion object FACTORY {
        fun newInstance(target: Fragment): AccountPaymentHeadlessFragment {
            val fragment = AccountPaymentHeadlessFragment()
            fragment.attachTarget(target, 0)
            return fragment
        }
    }

    override fun initContent() {
        // Continue with the payment requirements for a logged-in user, otherwise close this flow
        val task = Handler(Looper.getMainLooper()).postDelayedTask {
            if (userStore.isLoggedIn) {
                onLoggedIn()
            } else {
                router.handleDestination(
                    NavigationScreenKeys.Dismiss(this@AccountPaymentHeadlessFragment, DismissAction.CLOSE),
                )?.execute()
            }
        }

        // The pending check is disposed once the lifecycle reaches ON_STOP, so it is bound to this
        // fragment's started lifetime.
        task.disposeOnLifecycleEvent(lifecycle, Lifecycle.Event.ON_STOP)
    }

    override fun onLoggedIn() {
        val user = userStore.currentUser()
        // A logged-in session with no current user ends the flow rather than opening the payment
        // requirements.
        if (user == null) {
            finish()
        } else {
            requirementController.showPaymentRequirements(context, this, user)
        }
    }

    override fun onDismiss() {
        finish()
    }

    override fun onCancel() {
        finish()
    }

    /**
     * The resolved requirements list is not read. Only a host fragment is needed, and without one
     * the flow ends without navigating.
     */
    override fun onRequirementsResolved(requirements: List<Requirement>) {
        val targetFragment = hostFragment
        if (targetFragment == null) {
            finish()
            return
        }
        // handleDestination may return null. The safe-call chain then skips the navigation, yet
        // the fragment still finishes below.
        router.handleDestination(NavigationScreenKeys.PaymentMethodList)
            ?.returnTo(targetFragment::class)
            ?.slideInFromBottom()
            ?.execute()
        finish(false)
    }
}
