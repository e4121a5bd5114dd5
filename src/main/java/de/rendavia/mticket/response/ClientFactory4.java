/*
 * Dagger-style factory that produces an OkHttpClient by pulling nine dependencies from their
 * providers and handing them to AppModule.INSTANCE.provideOkHttpClient. create and the constructor
 * only store the providers; get resolves every provider at call time and delegates to the static
 * provideClient, which can also be called directly with ready-made arguments. The result goes
 * through Preconditions.checkNotNullFromProvides, so a null client from the module fails at once
 * instead of reaching callers. Nothing is cached here: each get call asks the module again.
 */
package de.rendavia.mticket.response;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;
import javax.inject.Provider;
import com.vallato.account.user.forbidden.ForbiddenInterceptor;
import com.vallato.core.model.AppInfo;
import com.vallato.ondemand.account.relogin.ReloginInterceptor;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.util.NetworkLogInterceptor;
import com.vallato.whitelabel.util.HeaderInterceptor;

import java.util.Set;

import javax.net.SocketFactory;
import dagger.internal.Preconditions;

public final class ClientFactory4 implements TrackableResult<OkHttpClient> {
    /**
     * Providers are held rather than their values, so nothing is resolved until get runs, and each
     * one is asked once per get call.
     */
    private final Provider<App> appProvider;
    private final Provider<AppInfo> appInfoProvider;
    private final Provider<SocketFactory> socketFactoryProvider;
    /**
     * The field names follow the parameter names as they stand, so httpClientSettings holds a
     * HeaderInterceptor and httpClientOptions a NetworkLogInterceptor; go by the types when
     * wiring.
     */
    private final Provider<HeaderInterceptor> httpClientSettingsProvider;
    private final Provider<AuthorizationInterceptor> authorizationInterceptorProvider;
    private final Provider<ForbiddenInterceptor> forbiddenUserProvider;
    private final Provider<ReloginInterceptor> reloginProvider;
    private final Provider<NetworkLogInterceptor> httpClientOptionsProvider;
    private final Provider<Set<Interceptor>> interceptorsProvider;

    public ClientFactory4(
            Provider<App> appProvider,
            Provider<AppInfo> appInfoProvider,
            Provider<SocketFactory> socketFactoryProvider,
            Provider<HeaderInterceptor> httpClientSettingsProvider,
            Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
            Provider<ForbiddenInterceptor> forbiddenUserProvider,
            Provider<ReloginInterceptor> reloginProvider,
            Provider<NetworkLogInterceptor> httpClientOptionsProvider,
            Provider<Set<Interceptor>> interceptorsProvider) {
        this.appProvider = appProvider;
        this.appInfoProvider = appInfoProvider;
        this.socketFactoryProvider = socketFactoryProvider;
        this.httpClientSettingsProvider = httpClientSettingsProvider;
        this.authorizationInterceptorProvider = authorizationInterceptorProvider;
        this.forbiddenUserProvider = forbiddenUserProvider;
        this.reloginProvider = reloginProvider;
        this.httpClientOptionsProvider = httpClientOptionsProvider;
        this.interceptorsProvider = interceptorsProvider;
    }

    /**
     * Static entry point with the same parameter order as the constructor; it adds no checks, so a
     * null provider only fails later when get dereferences it.
     */
    public static ClientFactory4 create(
            Provider<App> appProvider,
            Provider<AppInfo> appInfoProvider,
            Provider<SocketFactory> socketFactoryProvider,
            Provider<HeaderInterceptor> httpClientSettingsProvider,
            Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
            Provider<ForbiddenInterceptor> forbiddenUserProvider,
            Provider<ReloginInterceptor> reloginProvider,
            Provider<NetworkLogInterceptor> httpClientOptionsProvider,
            Provider<Set<Interceptor>> interceptorsProvider) {
        return new ClientFactory4(appProvider, appInfoProvider, socketFactoryProvider, httpClientSettingsProvider, authorizationInterceptorProvider, forbiddenUserProvider, reloginProvider, httpClientOptionsProvider, interceptorsProvider);
    }

    /**
     * Forwards the nine arguments unchanged and in the same order to the module method; any rules
     * on null arguments are those of provideOkHttpClient.
     */
    public static OkHttpClient provideClient(
            App app,
            AppInfo appInfo,
            SocketFactory socketFactory,
            HeaderInterceptor httpClientSettings,
            AuthorizationInterceptor authorizationInterceptor,
            ForbiddenInterceptor forbiddenUser,
            ReloginInterceptor relogin,
            NetworkLogInterceptor httpClientOptions,
            Set<Interceptor> interceptors) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttpClient(app, appInfo, socketFactory, httpClientSettings, authorizationInterceptor, forbiddenUser, relogin, httpClientOptions, interceptors));
    }

    @Override
    public OkHttpClient get() {
        // The providers are read in parameter order, so a provider that builds objects itself is
        // triggered in that order on every call.
        return provideClient(
                this.appProvider.get(),
                this.appInfoProvider.get(),
                this.socketFactoryProvider.get(),
                this.httpClientSettingsProvider.get(),
                this.authorizationInterceptorProvider.get(),
                this.forbiddenUserProvider.get(),
                this.reloginProvider.get(),
                this.httpClientOptionsProvider.get(),
                this.interceptorsProvider.get());
    }
}
