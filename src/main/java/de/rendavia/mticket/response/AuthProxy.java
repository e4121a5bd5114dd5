/*
 * Holds the static pieces that describe the auth proxy API: a client key, a client builder, an
 * ApiDescriptor named "Auth.PROXY_API" that joins them, and a ProxyApi implementation.
 */
package de.rendavia.mticket.response;

import com.google.android.gms.auth.api.AuthProxyOptions;
import com.google.android.gms.auth.api.proxy.ProxyApi;

public final class AuthProxy {
    private static final ApiDescriptor.ClientKey<AuthProxyClient> clientKey = new ApiDescriptor.ClientKey<>();
    private static final ApiDescriptor.ClientBuilder<AuthProxyClient, AuthProxyOptions> clientBuilder = new ClientFactory3();
    /**
     * Static fields initialize in textual order, so the key and builder must stay declared above
     * this one or they would still be null when the descriptor is built.
     */
    public static final ApiDescriptor<AuthProxyOptions> proxyApi = new ApiDescriptor<>("Auth.PROXY_API", clientBuilder, clientKey);
    public static final ProxyApi proxyScope = new ProxyApiImpl();
}
