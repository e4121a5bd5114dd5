/*
 * Connects to the Google Play services credentials service through the GmsClient base class. The
 * constructor fixes the options sent with each service request: it uses defaults when none are
 * given and stamps them with a freshly generated token. The base class then uses the overrides to
 * find the service by action and descriptor, wrap the returned binder and attach those options as
 * extra arguments.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class CredentialsServiceClient extends com.google.android.gms.common.internal.GmsClient {

    private final AuthConfig.CredentialsOptions credentialsOptions;

    public CredentialsServiceClient(
            Context context,
            Looper looper,
            ClientSettings clientSettings,
            AuthConfig.CredentialsOptions credentialsOptions,
            GoogleApiClientBase.ConnectionFailedListener connectionFailedListener,
            GoogleApiClientBase.ConnectionCallbacks connectionCallbacks) {
        super(
                context,
                looper,
                68,
                clientSettings,
                connectionFailedListener,
                connectionCallbacks);
        // The token is generated once per client, so every request from this instance carries the
        // same token, while a new client gets a new one.
        this.credentialsOptions =
                new AuthConfig.CredentialsOptions.Builder(
                        credentialsOptions == null
                                ? AuthConfig.CredentialsOptions.DEFAULT_OPTIONS
                                : credentialsOptions)
                        .setToken(TokenGenerator.generateToken())
                        .build();
    }

    @Override
    protected final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) return null;
        // When the binder lives in this process, queryLocalInterface yields its local object,
        // which is used directly if it is an IServiceCallback; in every other case, including a
        // null lookup, the binder is wrapped in ServiceCallbackProxy.
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface(
                "com.google.android.gms.auth.api.credentials.internal.ICredentialsService");
        return iInterfaceQueryLocalInterface instanceof IServiceCallback
                ? (IServiceCallback) iInterfaceQueryLocalInterface
                : new ServiceCallbackProxy(iBinder);
    }

    @Override
    protected final Bundle getGetServiceRequestExtraArgs() {
        return this.credentialsOptions.toBundle();
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.credentials.internal.ICredentialsService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.credentials.service.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 12800000;
    }
}
