package com.vallato.account.user.forbidden;

import androidx.compose.runtime.internal.StabilityInferred;

import de.rendavia.mticket.response.aq;
import de.rendavia.mticket.response.Intrinsics;
import de.rendavia.mticket.response.k01;
import de.rendavia.mticket.response.sb3;
import de.rendavia.mticket.response.ui1;
import de.rendavia.mticket.response.yp2;

import java.io.IOException;

@StabilityInferred(parameters = 0)
public final class ForbiddenInterceptor implements ui1 {
    /**
     * May be null; the callback is then skipped but the status is still rewritten.
     */
    private k01 callback;

    public final void setCallback(k01 callback) {
        this.callback = callback;
    }

    @Override
    public sb3 a(ui1.a chain) throws IOException {
        String errorCode;
        Intrinsics.f(chain, "chain");
        sb3 response = chain.c(chain.a());
        // Every non-403 response is passed through unchanged.
        if (response.n() != 403) {
            return response;
        }
        // A 403 whose error cannot be read leaves errorCode null and falls through untouched.
        com.vallato.core.model.Error forbiddenError = aq.g(response);
        if (forbiddenError == null) {
            errorCode = null;
        } else {
            errorCode = forbiddenError.getErrorCode();
        }
        // A recognised 403 error code notifies the callback and is answered with status 600
        yp2 errorCodes = yp2.a;
        if (Intrinsics.b(errorCode, errorCodes.c().a())) {
            k01 callback = this.callback;
            if (callback != null) {
                callback.c();
            }
            // Rebuilding with 600 keeps the body and headers while changing the status.
            response = response.J().g(600).c();
        } else if (Intrinsics.b(errorCode, errorCodes.d().a())) {
            k01 callback2 = this.callback;
            if (callback2 != null) {
                callback2.d();
            }
            response = response.J().g(600).c();
        }
        // An unrecognised 403 code is returned with its original status.
        return response;
    }
}
