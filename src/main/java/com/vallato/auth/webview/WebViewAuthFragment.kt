/*
 * Hosts an OAuth sign-in page in a WebView and drives it through a state machine. Lifecycle
 * callbacks, redirects and modal results become events, and each new state is rendered by managing
 * a delayed progress modal and acting on the state's effect. A Reset effect generates fresh
 * credentials, LoadWebView builds and loads the authorize URL, the redirect interceptor posts the
 * returned code and state, and Authenticate exchanges the code through the token refresher. Host,
 * client id and redirect URI are picked per environment. Error modals lead back to idle, and the
 * Idle effect tells the target fragment that sign-in is finished.
 */
package com.vallato.auth.webview

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.vallato.core.model.Environment
import com.vallato.core.model.wrapperEnv
import com.vallato.core.model.isEnvironmentTheSame
import com.vallato.core.model.isTest
import com.vallato.core.state.observeState
import com.vallato.modal.ErrorModal
import com.vallato.modal.ModalFragment
import com.vallato.modal.ProgressModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ui.molecule.Navigation
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AuthWebViewClient
import de.rendavia.mticket.response.AuthWebViewEffect
import de.rendavia.mticket.response.AuthEvent as AuthWebViewEvent
import de.rendavia.mticket.response.AuthWebViewHost
import de.rendavia.mticket.response.AuthWebViewState
import de.rendavia.mticket.response.Availability
import de.rendavia.mticket.response.Disposable
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.ModalDismissListener
import de.rendavia.mticket.response.OauthSecretGenerator
import de.rendavia.mticket.response.AuthorizeUrlFactory as OauthUrlBuilder
import de.rendavia.mticket.response.Result as Outcome
import de.rendavia.mticket.response.ScreenStyle
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.StringResultListener
import de.rendavia.mticket.response.TokenRefresher
import de.rendavia.mticket.response.NetworkMonitor as Tracker
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.createAuthWebViewClient
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.getColorRes
import de.rendavia.mticket.response.isAlive
import de.rendavia.mticket.response.postDelayedTask
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.showNowIfSafe
import java.util.UUID
import javax.inject.Inject

class WebViewAuthFragment : BaseScreenFragment(
        ScreenStyle(R.color.account_greeting_background_color),
        layoutId = R.layout.auth_webview_fragment_auth_webview
), Availability, StringResultListener, ModalDismissListener {
    /**
     * Public so that RedirectInterceptor can dispatch redirect events into it. It starts from a
     * default AuthWebViewState.
     */
    val stateMachine: StateMachine<AuthWebViewState, AuthWebViewEvent> =
            StateMachine<AuthWebViewState, AuthWebViewEvent>(AuthWebViewState())

    /**
     * Holds the progress modal managed by render. onPause sets it to null, so the next render goes
     * through the modal block again.
     */
    private var modal: ModalFragment? = null
    /**
     * Handle for the delayed task that shows the progress modal. render disposes it before it
     * replaces the modal.
     */
    private var pendingModalTimer: Disposable? = null
    /**
     * Assigned only in loadAuthUrl, so it is initialised only after a LoadWebView effect has been
     * handled.
     */
    private lateinit var webViewClient: AuthWebViewClient

    @Inject
    lateinit var userStore: UserSession

    @Inject
    lateinit var oauthUrlBuilder: OauthUrlBuilder

    @Inject
    lateinit var authCodeDelegate: TokenRefresher

    @Inject
    lateinit var networkStateReceiver: Tracker

    /**
     * Main-thread handler that runs the delayed task for showing the progress modal.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Stored through the argument delegate and set by newInstance from parentInstanceId. It is
     * sent with every DidEnterForeground event.
     */
    private var code: String? by argument()

    /**
     * Looked up again on each access. Throws IllegalStateException if the target fragment does not
     * implement AuthWebViewHost.
     */
    private val hostListener: AuthWebViewHost
        get() {
            val target = targetFragmentCompat
            return checkNotNull(target as? AuthWebViewHost) {
                "Must implement ${AuthWebViewHost::class}."
            }
        }

    private val isProduction: Boolean
        get() = appInfo.wrapperEnv == Environment.Production

    private val isTesting: Boolean
        get() = appInfo.wrapperEnv == Environment.Testing

    /**
     * Branch order matters. When isEnvironmentTheSame holds, the shared resource wins whatever
     * wrapperEnv is. Otherwise production is checked, then testing, and any other environment
     * falls back to dev.
     */
    private val webViewHost: String
        get() = when {
            appInfo.isEnvironmentTheSame() -> getString(R.string.account_webview_host)
            isProduction -> getString(R.string.auth_webview_host_prod)
            isTesting -> getString(R.string.auth_webview_host_test)
            else -> getString(R.string.auth_webview_host_dev)
        }

    /**
     * Uses the same environment precedence as webViewHost to choose the client id sent in the
     * authorize request.
     */
    private val webViewClientId: String
        get() = when {
            appInfo.isEnvironmentTheSame() -> getString(R.string.auth_webview_client_id)
            isProduction -> getString(R.string.auth_webview_client_id_prod)
            isTesting -> getString(R.string.auth_webview_client_id_test)
            else -> getString(R.string.auth_webview_client_id_dev)
        }

    /**
     * Uses the same precedence again. The chosen value is both the redirect_uri parameter and the
     * prefix that RedirectInterceptor matches.
     */
    private val webViewRedirectUri: String
        get() = when {
            appInfo.isEnvironmentTheSame() -> getString(R.string.auth_webview_redirect_uri)
            isProduction -> getString(R.string.auth_webview_redirect_uri_prod)
            isTesting -> getString(R.string.auth_webview_redirect_uri_test)
            else -> getString(R.string.auth_webview_redirect_uri_dev)
        }

    override fun trackingData() = AnalyticsEventFactory.authWebViewScreen()

    /**
     * On back, steps back through WebView history while any exists and otherwise pops this screen.
     * It always returns true, so the press counts as handled.
     */
    override fun isAvailable(): Boolean {
        if (requireView().findViewById<WebView>(R.id.web_view).canGoBack()) {
            requireView().findViewById<WebView>(R.id.web_view).goBack()
        } else {
            navigator.pop()
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        // Dismisses the modal so it does not outlive the pause. A delayed show that is still
        // pending then finds modal null and shows nothing.
        modal?.let(ModalFragment::dismissIfAdded)
        modal = null
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including the first, with the current login flag and the code
        // argument.
        stateMachine.dispatch(AuthWebViewEvent.DidEnterForeground(userStore.isLoggedIn, code))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Navigation>(R.id.navigation).setNavigationIcon(R.drawable.navigation_arrow_back_left)
        requireView().findViewById<Navigation>(R.id.navigation).setTitleColor(view.getColorRes(R.color.auth_webview_navigation_text_color))
        requireView().findViewById<Navigation>(R.id.navigation).setNavigationOnClickListener {
            navigator.pop()
        }
        // Dispatched once per view creation, before rendering is subscribed.
        stateMachine.dispatch(AuthWebViewEvent.WillEnterForeground(userStore.isLoggedIn))
        // Each change is rendered together with the previous state. render treats a null previous
        // state as a first render.
        stateMachine.observeState { previous, newState -> render(view, previous, newState) }
    }

    private fun render(view: View, previous: AuthWebViewState?, newState: AuthWebViewState) {
        // The modal is rebuilt on the first render, when isLoading flips, or when no modal is
        // held, for example after onPause cleared it. States that change only other fields skip
        // this block.
        if (isAlive && (previous == null || previous.isLoading != newState.isLoading || modal == null)) {
            pendingModalTimer?.dispose()

            modal?.dismissIfAdded()
            // When loading, a non-cancellable progress modal replaces the old one. When not
            // loading, the old modal is only dismissed and no new one is shown.
            if (newState.isLoading) {
                modal = ProgressModal.create(isCancellable = false)
                // Shows the progress modal only after the handler's delay
                pendingModalTimer = handler.postDelayedTask {
                    modal?.showNowIfSafe(childFragmentManager = childFragmentManager)
                    pendingModalTimer = null
                }
            }
        }
        // States without an effect stop here, so no ResetEvent is sent for them.
        val effect: AuthWebViewEffect = newState.effect ?: return

        when (effect) {
            is AuthWebViewEffect.ShowGenericError -> ErrorModal.createForStatus(
                    context = context,
                    status = effect.status
            ).showIfSafe(childFragmentManager, "error_modal")
            is AuthWebViewEffect.Reset -> {
                // The verifier is derived from the secret. Both go to the state machine together
                // with a random UUID string.
                val secret = OauthSecretGenerator.generateSecret()
                val verifier = OauthSecretGenerator.generateVerifier(secret)
                stateMachine.dispatch(AuthWebViewEvent.OauthCredentialsGenerated(
                        UUID.randomUUID().toString(),
                        secret,
                        verifier
                ))
            }
            is AuthWebViewEffect.LoadWebView -> loadAuthUrl(effect.secret, effect.challenge)
            is AuthWebViewEffect.Idle -> view.post {
                // Posted to the view's queue so the host is told only after the current render
                // finishes. It is skipped if the fragment is no longer alive.
                dismissOnResume()
            }
            is AuthWebViewEffect.ShowSecretMismatchError -> {
                // Title and body come from resource ids carried by the effect. The shared
                // error_modal tag means that dismissing it leads to IdleEvent through
                // onModalDismissed.
                ErrorModal.createWithTitle(
                        title = context.getString(effect.errorMessage.title),
                        messageBody = context.getString(effect.errorMessage.message)
                ).showIfSafe(childFragmentManager, "error_modal")
            }
            is AuthWebViewEffect.Authenticate -> startAuthentication(effect.code, effect.verifier)
        }
        // Sent after every effect branch, so each handled effect is followed by exactly one
        // ResetEvent.
        stateMachine.dispatch(AuthWebViewEvent.ResetEvent.INSTANCE)
    }

    private fun startAuthentication(code: String, verifier: String) {
        // On success, the SSO flag is set before the success result is dispatched. Both results
        // carry isAlive as it reads when the callback runs.
        authCodeDelegate.signInWithCode(
                code = code,
                verifier = verifier,
                onSuccess = {
                    userStore.isLoggedInWithSSO = true
                    stateMachine.dispatch(AuthWebViewEvent.AuthenticateResultReturned(isAlive, Outcome.Success(Unit)))
                },
                onError = {
                    stateMachine.dispatch(AuthWebViewEvent.AuthenticateResultReturned(isAlive, Outcome.Failure(it)))
                })
    }

    private fun loadAuthUrl(secret: String, challenge: String) {
        // Host and redirect URI are read once, so the client setup and the authorize URL use the
        // same values.
        val authHost = webViewHost
        val redirectUrl = webViewRedirectUri
        // The basic-auth credentials come from string resources and are handed on only when
        // appInfo.isTest() holds.
        val user = context.getString(R.string.account_webview_user)
        val password = context.getString(R.string.account_webview_password)
        // Basic auth and certificate bypass are only used for test builds
        webViewClient = createAuthWebViewClient(
                webView = requireView().findViewById(R.id.web_view),
                fragment = this,
                emptyState = requireView().findViewById(R.id.empty_state),
                urlInterceptor = RedirectInterceptor(redirectUrl, this),
                networkStateReceiver = networkStateReceiver,
                authChallenge = if (appInfo.isTest()) HttpAuthCredentials(
                        host = authHost,
                        user = user,
                        password = password
                ) else null,
                sslProceedHandler = if (appInfo.isTest()) SslProceedHandler.INSTANCE else null
        )
        webViewClient.start()
        // The secret sent here as the state parameter is what the interceptor later reads back
        // from the redirect's state parameter.
        requireView().findViewById<WebView>(R.id.web_view).loadUrl(buildOAuthUrl(challenge, authHost, redirectUrl, secret))
    }

    /**
     * Starts from the builder's authorize URL for the challenge and replaces its authority with
     * the environment host. It then appends client_id, redirect_uri, response_type=code and state.
     * For secret s, the query ends with response_type=code&state=s.
     */
    private fun buildOAuthUrl(
            challenge: String,
            authHost: String,
            redirectUri: String,
            secret: String
    ): String =
            oauthUrlBuilder.buildAuthorizeUrl(challenge)
                    .authority(authHost)
                    .appendQueryParameter("client_id", webViewClientId)
                    .appendQueryParameter("redirect_uri", redirectUri)
                    .appendQueryParameter("response_type", "code")
                    .appendQueryParameter("state", secret)
                    .build()
                    .toString()

    private fun dismissOnResume() {
        // Notifies the host only while the fragment is alive. The host lookup throws if the target
        // lacks AuthWebViewHost.
        if (isAlive) hostListener.onAuthFinished()
    }

    /**
     * Only the error modal's primary button returns the flow to idle. Any other tag is ignored.
     */
    override fun onResult(buttonTag: String) {
        if (buttonTag == "error_modal_primary_button") stateMachine.dispatch(AuthWebViewEvent.IdleEvent.INSTANCE)
    }

    /**
     * Dismissing either error modal also returns to idle, because both error effects use the
     * error_modal tag.
     */
    override fun onModalDismissed(tag: String) {
        if (tag == "error_modal") stateMachine.dispatch(AuthWebViewEvent.IdleEvent.INSTANCE)
    }

    companion object Factory {
        /**
         * Sets the target with request code 0 so that hostListener can reach it, and stores
         * parentInstanceId as the code argument.
         */
        fun newInstance(target: Fragment, parentInstanceId: String? = null): WebViewAuthFragment =
                WebViewAuthFragment().apply {
                    setTargetFragmentWithRequest(target, 0)
                    code = parentInstanceId
                }
    }
}
