/*
 * Runs a sign-in attempt through an API client and reports the outcome to SignInCallbacks. signIn
 * must come first: it disconnects any earlier client, builds a new one on the handler's looper and
 * stores the callbacks. It then connects, or posts an error runnable when the settings hold no
 * scopes. Connection events drive the rest: a result triggers requestSignIn, a state change
 * disconnects, and a failure reports to the callbacks. The binder-thread response is posted to the
 * handler. There, handleSignInResponse checks the connection and account results in turn, notifies
 * the callbacks and disconnects.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.BinderThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class SignInCoordinator extends SignInResponseHandler implements ApiConnection.ConnectionListener, ApiConnection.ConnectionFailureListener {
    private static final ApiDefinition.ClientBuilder<? extends TicketSelectionView, ResponseState> clientBuilder = SignInClients.clientBuilder;
    private final ApiDefinition.ClientBuilder<? extends TicketSelectionView, ResponseState> clientFactory;
    private final Context context;
    private final Handler handler;
    private final u00 clientSettings;
    /**
     * Scopes are read once from the settings at construction. A null or empty set makes signIn
     * post an error instead of connecting.
     */
    final Set<Scope> scopes;
    SignInCallbacks callbacks;
    TicketSelectionView client;


    @WorkerThread
    public SignInCoordinator(final Context context, final Handler handler, @NonNull final u00 clientSettings) {
        this.context = context;
        this.handler = handler;
        this.clientSettings = xr2.k(clientSettings, "ClientSettings must not be null");
        this.scopes = clientSettings.g();
        this.clientFactory = clientBuilder;
    }

    @Override
    @BinderThread
    public final void onSignInResponse(final SignInResponse2 signInResponse) {
        // No work happens on the binder thread, so callbacks always run on the handler's looper.
        handler.post(new SignInResponseRunnable(this, signInResponse));
    }

    @WorkerThread
    public final void signIn(final SignInCallbacks callbacks) {
        if (client != null) {
            client.disconnect();
        }
        // The coordinator's identity hash is written into the settings before the client is built
        // from those same settings.
        this.clientSettings.k(System.identityHashCode(this));
        // The coordinator is passed as both the connection and the failure listener, so this
        // client's events arrive at onResultReceived, onStateChanged and onConnectionFailed below.
        this.client = (TicketSelectionView) clientFactory.buildClient(context, this.handler.getLooper(), clientSettings, this.clientSettings.i(), this, this);
        this.callbacks = callbacks;
        if (scopes == null || scopes.isEmpty()) {
            handler.post(new ErrorReportingRunnable(this));
        }
        else {
            client.connect();
        }
    }

    public final void disconnect() {
        if (client != null) {
            client.disconnect();
        }
    }

    @Override
    @WorkerThread
    public final void onStateChanged(final int status) {
        // This and the two listener methods below assume signIn has already set client and
        // callbacks. Called before it, they throw NullPointerException.
        client.disconnect();
    }

    @Override
    @WorkerThread
    public final void onResultReceived(@Nullable final Bundle bundle) {
        client.requestSignIn(this);
    }

    @Override
    @WorkerThread
    public final void onConnectionFailed(@NonNull final com.google.android.gms.common.a connectionResult) {
        callbacks.onSignInFailed(connectionResult);
    }

    // Runs on the handler thread with the response posted by onSignInResponse, then disconnects the client.
    static void handleSignInResponse(final SignInCoordinator coordinator, final SignInResponse2 signInResponse) {
        com.google.android.gms.common.a connectionResult = signInResponse.getConnectionResult();
        // The check on the connection result and then the one on the account result must both hold
        // for onSignInSucceeded to get the account and scopes. Whichever fails is the result
        // passed to onSignInFailed.
        if (connectionResult.q()) {
            final com.google.android.gms.common.internal.k accountResponse = xr2.j(signInResponse.getAccountResponse());
            connectionResult = accountResponse.i();
            if (connectionResult.q()) {
                coordinator.callbacks.onSignInSucceeded(accountResponse.e(), coordinator.scopes);
            }
            else {
                Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: " + connectionResult, new Exception());
                coordinator.callbacks.onSignInFailed(connectionResult);
            }
        }
        else {
            coordinator.callbacks.onSignInFailed(connectionResult);
        }
        // The client is disconnected on every path, after the callbacks have been told the
        // outcome.
        coordinator.client.disconnect();
    }

}
