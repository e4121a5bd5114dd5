/*
 * Shows the signed-in user's activation requirement summary from a headless fragment, with the
 * login check deferred to a task posted on the main looper. A logged-out user is closed through
 * the router's Dismiss destination with CLOSE. A logged-in user reaches onLoggedIn, and the
 * summary screen then reports back through the listener callbacks. The router, userStore and
 * requirementController fields must be set before that posted task runs, because reading an unset
 * lateinit property throws.
 */
package com.vallato.account.linking

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.vallato.account.profile.MyAccountFragment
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
internal class AccountActivationHeadlessFragment : HeadlessFragment(), LoadingView, RequirementSummaryListener {

    lateinit var router: ActionRegistry
    lateinit var userStore: UserSession
    lateinit var requirementController: RequirementSummaryScreen

    internal companion object FACTORY {
        fun newInstance(target: Fragment): AccountActivationHeadlessFragment {
            val fragment = AccountActivationHeadlessFragment()
            fragment.attachTarget(target, 0)
            return fragment
        }
    }

    override fun initContent() {
        // Continue with the requirements for a logged-in user, otherwise close this flow
        val task = Handler(Looper.getMainLooper()).postDelayedTask {
            if (userStore.isLoggedIn) {
                onLoggedIn()
            } else {
                router.handleDestination(
                    NavigationScreenKeys.Dismiss(this@AccountActivationHeadlessFragment, DismissAction.CLOSE),
                )?.execute()
            }
        }

        // The pending check is disposed once the lifecycle reaches ON_STOP, which ties it to this
        // fragment's started lifetime.
        task.disposeOnLifecycleEvent(lifecycle, Lifecycle.Event.ON_STOP)
    }

    override fun onLoggedIn() {
        val user = userStore.currentUser()
        // The session can report logged in while returning no current user; in that case the flow
        // ends instead of showing a summary.
        if (user == null) {
            finish()
        } else {
            requirementController.showActivationSummary(context, this, user, null, null, false)
        }
    }

    override fun onDismiss() {
        finish()
    }

    override fun onCancel() {
        finish()
    }

    /**
     * Reads the user from the session again here. A missing user or a missing host fragment ends
     * the flow without any navigation.
     */
    override fun onRequirementsResolved(requirements: List<Requirement>) {
        val user = userStore.currentUser()
        if (user == null) {
            finish()
            return
        }
        val targetFragment = hostFragment
        if (targetFragment == null) {
            finish()
            return
        }
        // The gender flag falls back to true when personal details are absent: a null
        // personalDetails gives isGenderRequired true. The address flag is true only when
        // addressDetails is non-null. The profile screen returns to the host fragment's class.
        navigator.navigateTo(
            MyAccountFragment.create(
                user.profile,
                user.requirements.personalDetails.personalDetails?.isGenderRequired ?: true,
                user.requirements.addressDetails != null,
            ),
        )
            .returnTo(targetFragment::class)
            .slideInFromBottom()
            .execute()
        // The fragment finishes only after the profile navigation has been executed.
        finish(false)
    }
}
