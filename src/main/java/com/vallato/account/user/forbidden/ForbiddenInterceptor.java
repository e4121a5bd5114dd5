/*
 * An OkHttp interceptor that inspects 403 responses and turns two identity-provider error codes
 * into callbacks. Each request goes down the chain first, and non-403 responses return at once. A
 * 403 has its error parsed; a suspended or unregistered code triggers the matching
 * ForbiddenCallback method, and the status is then rewritten. The callback is optional state set
 * through setCallback.
 */
package com.vallato.account.user.forbidden;

import androidx.compose.runtime.internal.StabilityInferred;

import de.rendavia.mticket.response.ErrorParser;
import de.rendavia.mticket.response.ForbiddenCallback;
import de.rendavia.mticket.response.Intrinsics;
import de.rendavia.mticket.response.UserErrorCodes;
import java.net.HttpURLConnection;
import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

@StabilityInferred(parameters = 0)
public final class ForbiddenInterceptor implements Interceptor {
    /**
     * May be null, in which case matching 403s still get status 600 but no one is notified.
     */
    private ForbiddenCallback callback;

    public final void setCallback(ForbiddenCallback callback) {
        this.callback = callback;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String errorCode;
        Intrinsics.f(chain, "chain");
        Response response = chain.proceed(chain.request());
        if (response.code() != HttpURLConnection.HTTP_FORBIDDEN) {
            return response;
        }
        // A parse that yields null leaves errorCode null instead of failing on getErrorCode.
        com.vallato.core.model.Error forbiddenError = ErrorParser.parseError(response);
        if (forbiddenError == null) {
            errorCode = null;
        } else {
            errorCode = forbiddenError.getErrorCode();
        }
        // A recognised 403 error code notifies the callback and is answered with status 600
        UserErrorCodes errorCodes = UserErrorCodes.INSTANCE;
        // The suspended code is checked first, then the unregistered one; a 403 that takes neither
        // branch is returned as received.
        if (Intrinsics.b(errorCode, errorCodes.getIdentityProviderSuspended().getCode())) {
            ForbiddenCallback callback = this.callback;
            if (callback != null) {
                callback.onAccountSuspended();
            }
            // The rebuilt response keeps everything except the status code.
            response = response.newBuilder().code(600).build();
        } else if (Intrinsics.b(errorCode, errorCodes.getIdentityProviderUnregistered().getCode())) {
            ForbiddenCallback callback2 = this.callback;
            if (callback2 != null) {
                callback2.onAccountDeactivated();
            }
            response = response.newBuilder().code(600).build();
        }
        return response;
    }
}
