/*
 * Stateless interceptor, shared through its single instance. It has the call set up its exchange,
 * then proceeds down a chain copy carrying that exchange, with the unchanged request.
 */
package de.rendavia.mticket.response;

import java.io.IOException;

public final class ProceedInterceptor implements Interceptor {
    public static final ProceedInterceptor instance = new ProceedInterceptor();

    private ProceedInterceptor() {
    }

    // Opens the exchange for the call and continues the chain with it.
    @Override
    public HttpResponse intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // The casts mean any chain other than an InterceptorChainImpl fails with a
        // ClassCastException.
        return InterceptorChainImpl.copyWithDefaults((InterceptorChainImpl) chain, 0, ((InterceptorChainImpl) chain).getCall().initExchange((InterceptorChainImpl) chain), null, 0, 0, 0, 61, null).proceed(((InterceptorChainImpl) chain).getRequest());
    }
}
