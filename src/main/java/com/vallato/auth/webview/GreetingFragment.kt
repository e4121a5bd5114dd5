/*
 * Shows a greeting screen that offers a web sign-in and, depending on how it was opened, a way to
 * leave without signing in. The factory stores the return type and optional text overrides on the
 * new fragment and sets the caller as its target fragment. onViewCreated reads those values to
 * pick the dismiss control and replace the heading and body text. Dismissal, finished sign-in and
 * screen stop are all forwarded to the target fragment through the host property.
 */
package com.vallato.auth.webview

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.vallato.analytics.Analytics
import com.vallato.navigator.BaseScreenFragment
import com.vallato.router.input.ScreenReturnType
import com.vallato.ui.atom.Button
import com.vallato.ui.molecule.Navigation
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AnalyticsScreen
import de.rendavia.mticket.response.AuthWebViewHost
import de.rendavia.mticket.response.OnGreetingFragmentInteractionListener
import de.rendavia.mticket.response.ScreenBackground
import de.rendavia.mticket.response.bindNestedScrollElevationTo
import de.rendavia.mticket.response.enumIntArgument as enumArgument
import de.rendavia.mticket.response.getColorRes
import de.rendavia.mticket.response.nullableIntArgument
import de.rendavia.mticket.response.setGone
import de.rendavia.mticket.response.setVisible
import de.rendavia.mticket.response.slideInFromRight

class GreetingFragment : BaseScreenFragment(
    ScreenBackground(R.color.account_greeting_background_color),
    layoutRes = R.layout.auth_webview_fragment_greeting
), AnalyticsScreen, AuthWebViewHost {

    /**
     * Written only by the factory, before the fragment is shown, and read again in onViewCreated.
     */
    private var screenReturnType: ScreenReturnType by enumArgument<ScreenReturnType>()
    /**
     * A null value keeps the heading text from the layout.
     */
    private var headingOverrideRes: Int? by nullableIntArgument()
    private var bodyOverrideRes: Int? by nullableIntArgument()

    // The target fragment has to handle the greeting's callbacks.
    private val host: OnGreetingFragmentInteractionListener
        get() {
            // The target fragment is looked up on every access, so each callback checks it again.
            val fragment = targetFragmentCompat
            val message = "Must implement ${OnGreetingFragmentInteractionListener::class}."
            // A null target also fails this check, so a fragment created without the factory
            // throws here on its first callback.
            if (fragment !is OnGreetingFragmentInteractionListener) {
                throw IllegalStateException(message)
            }
            return fragment
        }

    private fun onLaterClicked(view: View) {
        // The analytics event is tracked before the host is told, so it is recorded even if the
        // host closes this screen.
        Analytics.track(AnalyticsEventFactory.greetingLaterClicked())
        host.onGreetingDismissed()
    }

    private fun onLoginClicked(view: View) {
        Analytics.track(AnalyticsEventFactory.greetingLoginClicked())
        // This fragment is passed to the web sign-in screen as its host, which is how
        // onAuthFinished is reached.
        navigator.navigateTo(WebViewAuthFragment.newInstance(this))
            .popAll()
            .slideInFromRight()
            .execute()
    }

    /** The web sign-in opened from here has finished: the host goes on signed in. */
    override fun onAuthFinished() {
        host.onLoggedIn()
    }

    /**
     * Only forwards the stop to the target fragment.
     */
    override fun onScreenStop() {
        host.onStop3()
    }

    override val analyticsEvent: Analytics.Event?
        get() = AnalyticsEventFactory.greetingScreen()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The navigation bar is kept in a local variable because the return type branches and the
        // scroll binding below both use it.
        val navigation = requireView().findViewById<Navigation>(R.id.navigation).apply {
            setTitleColor(view.getColorRes(R.color.account_greeting_text_color))
        }

        val laterButton: View = requireView().findViewById<TextView>(R.id.later_button)

        // SKIP shows the later button. BACK and CLOSE hide it and differ only in their navigation
        // icon. NONE shows no dismiss control at all.
        when (screenReturnType) {
            ScreenReturnType.SKIP -> {
                // In the SKIP case, tapping later tracks an event and then reports the dismissal.
                laterButton.setVisible()
                navigation.navigatingBack = false
                (laterButton as TextView).setOnClickListener(::onLaterClicked)
            }
            ScreenReturnType.BACK -> {
                laterButton.setGone()
                navigation.navigatingBack = true
                navigation.setNavigationIcon(R.drawable.navigation_arrow_back_left)
                // Back navigation reports the dismissal directly and tracks no analytics event.
                navigation.setNavigationOnClickListener { host.onGreetingDismissed() }
            }
            ScreenReturnType.CLOSE -> {
                laterButton.setGone()
                navigation.navigatingBack = true
                navigation.setNavigationIcon(R.drawable.navigation_quit)
                navigation.setNavigationOnClickListener { host.onGreetingDismissed() }
            }
            ScreenReturnType.NONE -> {
                laterButton.setGone()
                navigation.navigatingBack = false
            }
        }

        headingOverrideRes?.let {
            requireView().findViewById<TextView>(R.id.heading).setText(it)
        }

        // The override is a string resource id, so setText resolves it in the current locale.
        bodyOverrideRes?.let {
            requireView().findViewById<TextView>(R.id.text).setText(it)
        }

        requireView().findViewById<Button>(R.id.login)
            .setOnClickListener(::onLoginClicked)

        requireView().findViewById<NestedScrollView>(R.id.text_container).apply {
            // The scroll container is linked to the navigation bar above it and the buttons
            // container below it.
            bindNestedScrollElevationTo(
                topView = navigation,
                bottomView = requireView().findViewById(R.id.buttons_container)
            )
        }
    }

    companion object Factory {

        fun newInstance(
            target: Fragment,
            screenReturnType: ScreenReturnType,
            @StringRes headingOverrideRes: Int?,
            @StringRes bodyOverrideRes: Int?
        ): Fragment = GreetingFragment().also {
            it.screenReturnType = screenReturnType
            // The request code is always 0, because results go through the listener interface and
            // not through a request code.
            it.setTargetFragmentWithRequest(target, 0)
            it.headingOverrideRes = headingOverrideRes
            it.bodyOverrideRes = bodyOverrideRes
        }
    }
}
