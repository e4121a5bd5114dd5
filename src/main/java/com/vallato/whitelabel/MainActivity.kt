/*
 * Runs the app's single activity: it passes lifecycle events and activity results to every
 * injected ActivityCallbacks, decides at creation whether to show onboarding or finish launching
 * at once, and turns incoming intents into deep links. Two saved-state properties hold the launch
 * state: launchInProgress, which starts true, and selectedStackKey, the last non-onboarding stack
 * selected. While launchInProgress is true, new intents go to intentDispatcher. onLaunchCompleted
 * clears the flag, restores the saved stack, ensures the shared map exists and runs the current
 * intent through the deep-link handlers.
 */
package com.vallato.whitelabel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import com.vallato.core.model.AppInfo
import com.vallato.core.util.disposeOnLifecycleEvent
import com.vallato.map.MapFragment
import com.vallato.navigator.DaggerAppCompatActivity
import com.vallato.whitelabel.onboarding.OnboardingRouterFragment
import de.rendavia.mticket.response.ActivityCallbacks
import de.rendavia.mticket.response.AnalyticsDispatcher
import de.rendavia.mticket.response.AppLaunchTracker
import de.rendavia.mticket.response.CompositeNavigator
import de.rendavia.mticket.response.ContentHost
import de.rendavia.mticket.response.DeepLinkHandler2
import de.rendavia.mticket.response.DeepLinkRouter
import de.rendavia.mticket.response.HomeSectionsFactory
import de.rendavia.mticket.response.IntentDispatcher
import de.rendavia.mticket.response.LocaleContextWrapper
import de.rendavia.mticket.response.LocaleProvider2
import de.rendavia.mticket.response.MessageHandler
import de.rendavia.mticket.response.ScreenActions
import de.rendavia.mticket.response.StackSelectionObserver
import de.rendavia.mticket.response.UriCallback
import dagger.Lazy
import de.rendavia.mticket.response.createNotificationChannels
import de.rendavia.mticket.response.dispatch
import de.rendavia.mticket.response.savedStateWithDefault
import de.rendavia.mticket.response.toLocale
import javax.inject.Inject
import kotlinx.coroutines.launch

class MainActivity : DaggerAppCompatActivity(),
    ContentHost, UriCallback {

    @Inject
    lateinit var multiStackNavigator: ScreenActions
    @Inject
    lateinit var launchRouter: HomeSectionsFactory
    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher
    @Inject
    lateinit var controllers: Lazy<Set<@JvmSuppressWildcards ActivityCallbacks>>
    @Inject
    lateinit var navigator: CompositeNavigator
    @Inject
    lateinit var intentDispatcher: IntentDispatcher
    @Inject
    lateinit var intentHandlers: Lazy<Set<@JvmSuppressWildcards DeepLinkHandler2>>
    @Inject
    lateinit var notificationHandlers: Lazy<Set<@JvmSuppressWildcards MessageHandler>>
    @Inject
    lateinit var localeProvider: LocaleProvider2
    @Inject
    lateinit var appInfo: AppInfo

    /**
     * Restored after recreation so the user returns to the stack they last picked; the observer in
     * onCreate never stores the onboarding stack here.
     */
    private var selectedStackKey: Int? by savedStateWithDefault(defaultValue = null)
    /**
     * Defaults to true, so intents that arrive before launch completes go to intentDispatcher
     * instead of the deep-link handlers; only onLaunchCompleted sets it to false.
     */
    private var launchInProgress: Boolean by savedStateWithDefault(defaultValue = true)

    override val contentView: View
        get() = findViewById<FragmentContainerView>(R.id.content)

    override fun wrapBaseContext(context: Context): Context {
        // Resources then resolve with the locale that localeProvider reports rather than the
        // device default.
        return LocaleContextWrapper.wrap(context, localeProvider.getCurrentLocale().toLocale())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        controllers.get().forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onBackPressed() {
        // popBack returns false when the navigator has nothing left to pop; only then does the
        // default back behaviour run.
        if (!navigator.popBack()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        createNotificationChannels(this)

        AppLaunchTracker.track(analyticsDispatcher, this)

        multiStackNavigator.reload()
        // The subscription is tied to this activity's lifecycle so it does not keep the activity
        // alive after it is gone.
        StackSelectionObserver.observe(multiStackNavigator) { stack ->
            if (stack != R.id.stack_onboarding) {
                selectedStackKey = stack
            }
        }.disposeOnLifecycleEvent(this.lifecycle)

        controllers.get().forEach { it.onCreate(this) }

        // Runs after the controllers' onCreate because the no-onboarding path calls
        // onLaunchCompleted, which sends finishLaunch to those same controllers.
        showInitialScreen()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so a later onLaunchCompleted reads the newest intent rather than
        // the one that started the activity.
        setIntent(intent)
        lifecycleScope.launch {
            if (launchInProgress) {
                intentDispatcher.dispatch(intent)
            } else {
                handleDeepLinks(intent)
            }
        }
    }

    /** An app-scheme link opened inside the app (CustomTabsNavigator.openUrl) arrives as a new intent. */
    override fun handleUri(result: Uri, flow: String?, data: String?) {
        // Wrapping the URI in an ACTION_VIEW intent sends it down the same path as an external
        // link; flow and data are not used.
        onNewIntent(Intent(Intent.ACTION_VIEW, result))
    }

    override fun onDestroy() {
        super.onDestroy()
        controllers.get().forEach { it.onDestroy() }
    }

    override fun onPause() {
        super.onPause()
        controllers.get().forEach { it.onPause() }
    }

    override fun onResume() {
        super.onResume()
        controllers.get().forEach { it.onResume() }
    }

    override fun onStart() {
        super.onStart()
        controllers.get().forEach { it.onStart() }
        // Once launch has finished, controllers get finishLaunch on every start; while launch is
        // still running, this call is left to onLaunchCompleted.
        if (!launchInProgress) {
            finishControllersLaunch()
        }
    }

    override fun onStop() {
        super.onStop()
        controllers.get().forEach { it.onStop() }
    }

    private suspend fun handleDeepLinks(intent: Intent) {
        // Handlers are tried in order until one of them accepts the intent
        notificationHandlers.get().firstOrNull { it.handleIntent(intent) }
        // The result of each firstOrNull is discarded, so a notification handler accepting the
        // intent does not stop routing or the intentHandlers search.
        DeepLinkRouter.route(intent, appInfo)
        intentHandlers.get().firstOrNull { it.handleIntent(intent) }
    }

    private fun showInitialScreen() {
        // A non-empty result from buildHomeItems(true) means onboarding runs: the onboarding stack
        // is selected and a headless router is added. An empty result completes launch at once.
        if (launchRouter.buildHomeItems(true).isNotEmpty()) {
            launchInProgress = true
            multiStackNavigator.setViewChecked(R.id.stack_onboarding, false)
            // Looking the router up by its class's simple name stops a recreated activity, whose
            // fragments are restored, from adding a second one.
            if (navigator.findHeadless<OnboardingRouterFragment>(OnboardingRouterFragment::class.java.simpleName) == null) {
                navigator.addHeadless(OnboardingRouterFragment.create(true), true)
            }
        } else {
            onLaunchCompleted()
        }
    }

    private fun finishControllersLaunch() {
        controllers.get().forEach { it.finishLaunch() }
    }

    fun onLaunchCompleted() {
        ensureSharedMap()

        multiStackNavigator.let { stack ->
            if (stack.viewId == R.id.stack_onboarding) {
                navigator.dismissDialogs()
                navigator.popToRoot()

                stack.setViewChecked(selectedStackKey ?: R.id.stack_nearby, false)
            }
        }
        // Skipped when launch had already finished, so controllers do not get finishLaunch twice
        // from here.
        if (launchInProgress) {
            finishControllersLaunch()
        }
        launchInProgress = false

        lifecycleScope.launch {
            // This may be the launch intent or one stored by onNewIntent during launch; either way
            // it reaches the deep-link handlers only after launch ends.
            intent?.let { handleDeepLinks(it) }
        }
    }

    private fun ensureSharedMap() {
        val fragment = supportFragmentManager.findFragmentById(R.id.shared_map)
        // The container is replaced only when it does not already hold a MapFragment, so a
        // restored map survives recreation and repeated launch completion.
        if (fragment !is MapFragment) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.shared_map, MapFragment())
                .commit()
        }
    }
}
