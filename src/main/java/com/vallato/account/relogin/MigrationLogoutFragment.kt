/*
 * Presents a screen that lets the user either log out or skip, and tracks an analytics event for
 * each choice before acting on it. The No_MigrationLogoutSkipButton flag decides how the screen
 * behaves: isAvailable closes the screen and returns false when the flag is off, and onViewCreated
 * shows the navigation view only when the flag is off. Logging out goes through userStore first,
 * then asks router for a close destination and executes it only when every step of that chain is
 * non-null. The requirement callbacks return to this screen through navigator.popTo whenever
 * isAlive() reports false.
 */
package com.vallato.account.relogin

import android.os.Bundle
import android.view.View
import com.vallato.account.R
import com.vallato.account.databinding.AccountMigrationLogoutFragmentBinding
import com.vallato.analytics.Analytics
import com.vallato.core.model.Requirement
import com.vallato.navigator.BaseScreenFragment
import com.vallato.remoteconfig.flag.No_MigrationLogoutSkipButton
import com.vallato.router.input.DismissAction
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.Availability
import de.rendavia.mticket.response.LoadingView
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.Navigation2
import de.rendavia.mticket.response.RequirementSummaryListener
import de.rendavia.mticket.response.isViewAvailable as isAlive
import de.rendavia.mticket.response.setVisible
import de.rendavia.mticket.response.viewBinding as viewBindingDelegate

class MigrationLogoutFragment : BaseScreenFragment(layoutId = R.layout.account_migration_logout_fragment),
    RequirementSummaryListener, LoadingView, Availability {
    private val binding: AccountMigrationLogoutFragmentBinding by viewBindingDelegate(AccountMigrationLogoutFragmentBinding::bind)

    /**
     * Declared lateinit, so router, userStore and noMigrationLogoutSkipButton must be assigned
     * before isAvailable, onViewCreated or a button tap reads them, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var router: ActionRegistry

    lateinit var userStore: UserSession

    lateinit var noMigrationLogoutSkipButton: No_MigrationLogoutSkipButton

    /**
     * When isAlive() is false, each requirement callback pops back to this screen so it comes back
     * rather than being dropped. When it is true, the callbacks do nothing.
     */
    override fun onRequirementsRequired(requirements: List<Requirement>) {
        if (!isAlive()) {
            navigator.popTo(MigrationLogoutFragment::class)
        }
    }

    override fun onRequirementsEmpty() {
        if (!isAlive()) {
            navigator.popTo(MigrationLogoutFragment::class)
        }
    }

    override fun onRequirementsDismissed() {
        if (!isAlive()) {
            navigator.popTo(MigrationLogoutFragment::class)
        }
    }

    override fun getAnalytics(): Analytics.Event {
        return AnalyticsEventFactory.migrationLogoutScreen()
    }

    override fun isAvailable(): Boolean {
        // Without the skip button flag the screen is closed instead
        if (!noMigrationLogoutSkipButton.enabled()) {
            navigator.close()
        }
        // The flag is read a second time here, so the result reflects enabled() at return time;
        // when it is false, close() has already been requested before the caller sees false.
        return noMigrationLogoutSkipButton.enabled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // This is the inverse of the flag: enabled() returning false gives setVisible(true),
            // and true hides the navigation view.
            navigation.setVisible(!noMigrationLogoutSkipButton.enabled())
            skipButton.setOnClickListener { onSkipClicked() }
            logoutButton.setOnClickListener { onLogoutClicked() }
        }
    }

    private fun onSkipClicked() {
        Analytics.track(AnalyticsEventFactory.migrationLogoutSkipTap())
        navigator.close()
    }

    private fun onLogoutClicked() {
        Analytics.track(AnalyticsEventFactory.migrationLogoutTap())
        // The tap event is tracked before logout, and userStore.logout() runs before the router is
        // asked where to go next.
        userStore.logout()
        // Each safe call stops the chain at the first null, so if handleDestination or next()
        // yields null, nothing is executed.
        router.handleDestination(Navigation2.Destination(this, DismissAction.CLOSE))
            ?.next()
            ?.execute()
    }

    companion object
}
