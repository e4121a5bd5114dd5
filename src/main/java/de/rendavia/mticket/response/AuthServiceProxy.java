/*
 * Client proxy that wraps a remote IBinder and hands AuthProxyBase the IAuthService interface
 * descriptor along with it.
 */
package de.rendavia.mticket.response;

import android.os.IBinder;

public final class AuthServiceProxy extends AuthProxyBase implements AuthService {
    AuthServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.auth.api.internal.IAuthService");
    }
}
