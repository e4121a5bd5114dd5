/*
 * Drives a fragment-hosted web view used for login and switches between the web view and an
 * empty-state panel as pages load or fail. URL loading, HTTP authentication and SSL errors go
 * first to callbacks supplied by the caller; a callback that returns true counts as having handled
 * the event. For HTTP authentication that is not handled, a username/password dialog is shown when
 * the fragment has an activity. The dialog is kept in a field so its button handlers can read its
 * inputs and close it. Calling clearHistoryOnNextFinish arms a one-shot flag that the next
 * finished page load consumes.
 */
package de.rendavia.mticket.response;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.Editable;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.vallato.ui.molecule.EmptyState;
import com.vallato.webview.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LoginWebViewClient extends WebViewClient {

    private final Fragment fragment;
    private final EmptyState emptyState;
    private final Function1<String, Boolean> urlInterceptor;
    private final NetworkMonitor networkStateReceiver;
    /**
     * May be null, because the constructor does not check it; null means the base WebViewClient
     * handling always applies.
     */
    private final Function3<String, String, HttpAuthHandler, Boolean> httpAuthInterceptor;
    private final Function2<SslError, SslErrorHandler, Boolean> sslErrorInterceptor;
    /**
     * One-shot flag set by clearHistoryOnNextFinish and reset by the first onPageFinished that
     * sees it.
     */
    private boolean clearHistoryPending;
    /**
     * The login dialog currently on screen, or null; the button handlers read the input fields
     * from this field at click time.
     */
    private AlertDialog loginDialog;

    public LoginWebViewClient(
            final Fragment fragment,
            final EmptyState emptyState,
            final Function1<? super String, Boolean> urlInterceptor,
            final NetworkMonitor networkStateReceiver,
            final Function3<? super String, ? super String, ? super HttpAuthHandler, Boolean> httpAuthInterceptor,
            final Function2<? super SslError, ? super SslErrorHandler, Boolean> sslErrorInterceptor
            ) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(emptyState, "emptyState");
        Intrinsics.checkNotNullParameter(urlInterceptor, "urlInterceptor");
        Intrinsics.checkNotNullParameter(networkStateReceiver, "networkStateReceiver");
        this.fragment = fragment;
        this.emptyState = emptyState;
        // The casts only narrow the wildcard types; the callbacks are only invoked, never passed
        // on.
        this.urlInterceptor = (Function1<String, Boolean>) urlInterceptor;
        this.networkStateReceiver = networkStateReceiver;
        this.httpAuthInterceptor = (Function3<String, String, HttpAuthHandler, Boolean>) httpAuthInterceptor;
        this.sslErrorInterceptor = (Function2<SslError, SslErrorHandler, Boolean>) sslErrorInterceptor;
    }

    /**
     * UI changes in onPageStarted and onReceivedError happen only when this returns true.
     */
    private boolean isFragmentActive() {
        return FragmentUtils2.isActive(fragment);
    }

    public final void clearHistoryOnNextFinish() {
        clearHistoryPending = true;
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        // The flag is cleared before history is cleared, so only one finished load acts on a
        // single request. Clearing after the page has loaded leaves that page as the first history
        // entry.
        if (clearHistoryPending) {
            clearHistoryPending = false;
            if (view != null) {
                view.clearHistory();
            }
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap bitmap) {
        super.onPageStarted(view, url, bitmap);
        // A new load undoes the error state set in onReceivedError: the web view is shown again
        // and the empty-state content is hidden.
        if (isFragmentActive()) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            emptyState.hideContent();
        }
    }

    @Override
    public void onReceivedError(
            final WebView view,
            final int errorCode,
            final String description,
            final String failingUrl
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(failingUrl, "failingUrl");

        if (isFragmentActive()) {
            // Loading stops and the web view is hidden so the empty state replaces it. The message
            // depends on connectivity: connected gives the generic error, disconnected gives the
            // no-internet message.
            view.stopLoading();
            view.setVisibility(View.GONE);
            emptyState.setContent(networkStateReceiver.isConnected()
                    ? ErrorMessages.GENERIC
                    : ErrorMessages.NO_INTERNET);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(
            final WebView view,
            final HttpAuthHandler handler,
            final String host,
            final String realm
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(realm, "realm");

        // A missing interceptor, or one that returns false, falls through to the login dialog.
        final boolean intercepted = (httpAuthInterceptor != null && httpAuthInterceptor.invoke(realm, host, handler));
        if (!intercepted) {
            // Stays null when the fragment has no activity, and that case is passed to the base
            // handling below.
            Unit result = null;
            final FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                final AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setView(R.layout.webview_dialog_login)
                        .setPositiveButton(R.string.ACCOUNT_ACTION_LOGIN, (dialogInterface, which) -> {
                            // If the dialog or a field is missing, String.valueOf turns the null
                            // into the text "null".
                            final EditText usernameField = loginDialog != null ?
                                    (EditText) loginDialog.findViewById(R.id.username) : null;
                            final Editable usernameEditable = usernameField != null ? usernameField.getText() : null;
                            final String username = String.valueOf(usernameEditable);

                            final EditText passwordField = loginDialog != null ?
                                    (EditText) loginDialog.findViewById(R.id.password) : null;
                            final Editable passwordEditable = passwordField != null ? passwordField.getText() : null;
                            final String password= String.valueOf(passwordEditable);

                            // The dialog is closed and the field cleared before credentials are
                            // sent, so loginDialog never refers to a dismissed dialog.
                            if (loginDialog != null) {
                                loginDialog.cancel();
                            }
                            loginDialog = null;
                            handler.proceed(username, password);
                        })
                        .setNegativeButton(R.string.ACTION_CANCEL, (dialogInterface, which) -> {
                            if (loginDialog != null) {
                                loginDialog.cancel();
                            }
                            loginDialog = null;
                            // Cancelling the dialog falls back to the base WebViewClient handling
                            // of the auth request.
                            super.onReceivedHttpAuthRequest(view, handler, host, realm);
                        })
                        .create();
                dialog.show();
                result = Unit.INSTANCE;
                // Stored after show; the button lambdas read the field when clicked, so they see
                // this dialog.
                loginDialog = dialog;

            }
            if (result == null) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }
        }
    }

    @Override
    public void onReceivedSslError(
            final WebView view,
            final SslErrorHandler handler,
            final SslError error
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(error, "error");

        // Uses the same pattern as HTTP auth: if the interceptor is null or returns false, the
        // base SSL error handling applies.
        final boolean intercepted = (sslErrorInterceptor != null && sslErrorInterceptor.invoke(error, handler));
        if (!intercepted) {
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // If the interceptor returns true, the WebView does not load the URL; otherwise the base
        // implementation decides.
        final boolean intercepted = urlInterceptor.invoke(url).booleanValue();
        return intercepted || super.shouldOverrideUrlLoading(view, url);
    }
}
