package de.rendavia.mticket.response;

import com.vallato.account.user.forbidden.ForbiddenInterceptor;
import com.vallato.core.model.AppInfo;
import com.vallato.ondemand.account.relogin.ReloginInterceptor;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.util.HttpClientOptions;
import com.vallato.whitelabel.util.HttpClientSettings;

import java.util.Set;

import javax.net.SocketFactory;
import dagger.internal.Preconditions;

/**
 * Factory that builds the HTTP client from nine providers. Each get() resolves every provider
 * again and asks AppModule for a new client; it does not cache the client.
 */
public final class ClientFactory4 implements TrackableResult<HttpClient> {
    private final Provider3<App> appProvider;
    private final Provider3<AppInfo> appInfoProvider;
    private final Provider3<SocketFactory> socketFactoryProvider;
    private final Provider3<HttpClientSettings> httpClientSettingsProvider;
    private final Provider3<AuthorizationInterceptor> authorizationInterceptorProvider;
    private final Provider3<ForbiddenInterceptor> forbiddenUserProvider;
    private final Provider3<ReloginInterceptor> reloginProvider;
    private final Provider3<HttpClientOptions> httpClientOptionsProvider;
    private final Provider3<Set<Interceptor>> interceptorsProvider;

    public ClientFactory4(
            Provider3<App> appProvider,
            Provider3<AppInfo> appInfoProvider,
            Provider3<SocketFactory> socketFactoryProvider,
            Provider3<HttpClientSettings> httpClientSettingsProvider,
            Provider3<AuthorizationInterceptor> authorizationInterceptorProvider,
            Provider3<ForbiddenInterceptor> forbiddenUserProvider,
            Provider3<ReloginInterceptor> reloginProvider,
            Provider3<HttpClientOptions> httpClientOptionsProvider,
            Provider3<Set<Interceptor>> interceptorsProvider) {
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

    public static ClientFactory4 create(
            Provider3<App> appProvider,
            Provider3<AppInfo> appInfoProvider,
            Provider3<SocketFactory> socketFactoryProvider,
            Provider3<HttpClientSettings> httpClientSettingsProvider,
            Provider3<AuthorizationInterceptor> authorizationInterceptorProvider,
            Provider3<ForbiddenInterceptor> forbiddenUserProvider,
            Provider3<ReloginInterceptor> reloginProvider,
            Provider3<HttpClientOptions> httpClientOptionsProvider,
            Provider3<Set<Interceptor>> interceptorsProvider) {
        return new ClientFactory4(appProvider, appInfoProvider, socketFactoryProvider, httpClientSettingsProvider, authorizationInterceptorProvider, forbiddenUserProvider, reloginProvider, httpClientOptionsProvider, interceptorsProvider);
    }

    /**
     * Throws if AppModule returns null, so callers never receive a null client.
     */
    public static HttpClient provideClient(
            App app,
            AppInfo appInfo,
            SocketFactory socketFactory,
            HttpClientSettings httpClientSettings,
            AuthorizationInterceptor authorizationInterceptor,
            ForbiddenInterceptor forbiddenUser,
            ReloginInterceptor relogin,
            HttpClientOptions httpClientOptions,
            Set<Interceptor> interceptors) {
        // Argument order must match provideOkHttpClient's parameters. Several of them are
        // interceptors, and swapping two of them would still compile.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttpClient(app, appInfo, socketFactory, httpClientSettings, authorizationInterceptor, forbiddenUser, relogin, httpClientOptions, interceptors));
    }

    @Override
    public HttpClient get() {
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
