/*
 * Lets every request proceed, then checks whether the response carries the provider-requirement
 * error code. If it does and the error also holds provider requirements, those are passed to the
 * handler set through setRequirementsHandler, and the response is rebuilt with status 600.
 * Responses with other errors, no error, or a requirement error that has no requirement details
 * are returned unchanged. With no handler set, only the status rewrite happens.
 */
package com.vallato.ondemand.account.relogin;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.ProviderWithRequirements;

import de.rendavia.mticket.response.ErrorCodeSet;
import de.rendavia.mticket.response.ErrorParser;
import okhttp3.Interceptor;
import de.rendavia.mticket.response.Intrinsics;
import de.rendavia.mticket.response.ReloginHandler;
import okhttp3.Response;

import java.io.IOException;

@StabilityInferred(parameters = 0)
public final class ReloginInterceptor implements Interceptor {

    /**
     * Stays null until setRequirementsHandler is called; it can be replaced or cleared at any
     * time, and each response uses whatever value it holds then.
     */
    private ReloginHandler requirementsHandler;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.f(chain, "chain");
        Response proceed = chain.proceed(chain.request());
        com.vallato.core.model.Error error = ErrorParser.parseError(proceed);
        if (Intrinsics.b(error == null ? null : error.getErrorCode(), ErrorCodeSet.Companion.getProviderRequirement().getCode())) {
            com.vallato.core.model.Error errorReponse = ErrorParser.parseError(proceed);
            ProviderWithRequirements providerWithRequirement = errorReponse == null ? null : errorReponse.getProviderWithRequirements();
            // Without requirement details there is nothing to hand over, so the original status is
            // kept.
            if (providerWithRequirement == null) {
                return proceed;
            }

            ReloginHandler reloginHandler = this.requirementsHandler;
            if (reloginHandler != null) {
                reloginHandler.handleRequirements(providerWithRequirement);
            }

            // Missing provider requirements are reported with the custom status code 600.
            return proceed.newBuilder().code(600).build();
        }

        return proceed;
    }

    public final void setRequirementsHandler(ReloginHandler reloginHandler) {
        this.requirementsHandler = reloginHandler;
    }
}
