/*
 * Singleton factory whose createReloginAction builds a new ReloginInterceptor on each call, so no
 * two callers get the same instance.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.ondemand.account.relogin.ReloginInterceptor;

@StabilityInferred(parameters = 0)
public final class ReloginProvider {

    public static final ReloginProvider INSTANCE = new ReloginProvider();

    private ReloginProvider() {
    }

    public final ReloginInterceptor createReloginAction() {
        return new ReloginInterceptor();
    }
}
