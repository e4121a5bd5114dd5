/*
 * Builds the shared objects the program is given: app metadata, locale values, a sorted country
 * list, a Moshi instance and the HTTP stack. On the HTTP path, provideSocketFactory and the
 * interceptor providers feed provideOkHttpClient. provideRetrofit then copies that client with a
 * longer write timeout and points it at the wrapper URL stored in AppSettings. AppInfoKt.isTest,
 * applied to the AppInfo from createAppInfo, decides both the socket factory and how much HTTP
 * traffic is logged. The module keeps no state of its own; providers build results from their
 * arguments, Android resources and system settings.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.format.DateFormat;

import androidx.compose.runtime.internal.StabilityInferred;

import com.squareup.moshi.Moshi;
import com.vallato.account.user.forbidden.ForbiddenInterceptor;
import com.vallato.core.model.AppInfo;
import com.vallato.core.model.AppInfoKt;
import com.vallato.core.model.Environment;
import com.vallato.core.model.Locale;
import com.vallato.core.model.SmsRetrieverHash;
import com.vallato.core.model.SupportedLocales;
import com.vallato.core.model.TimeFormats;
import com.vallato.networking.TestSocketFactory;
import com.vallato.ondemand.account.relogin.ReloginInterceptor;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.util.HeaderInterceptor;
import com.vallato.whitelabel.util.HomeItemTypeAdapter;
import com.vallato.whitelabel.util.NetworkLogInterceptor;
import com.vallato.whitelabel.util.RequirementTypeAdapter;
import com.vallato.whitelabel.util.RouteSearchModeAdapter;
import com.vallato.whitelabel.util.TermTypeAdapter;
import com.vallato.whitelabel.util.TicketIconTypeAdapter;
import com.vallato.whitelabel.util.TravelCardStatusAdapter;
import com.vallato.whitelabel.util.VehicleTypeAdapter;

import de.mvg.mvgshare.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import kotlin.text.StringsKt;
import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import kotlin.Unit;

@StabilityInferred(parameters = 0)
public final class AppModule {
    public static final AppModule INSTANCE = new AppModule();

    private AppModule() {
    }

    /**
     * Reads the provider's current locale at call time; a holder of the returned value does not
     * see later locale changes.
     */
    public final Locale getLocale(LocaleProvider2 provider) {
        Intrinsics.f(provider, "provider");
        return provider.getCurrentLocale();
    }

    /**
     * Takes the current locale at call time and returns only its API code string.
     */
    public final String getApiLocaleCode(LocaleProvider2 localeProvider) {
        Intrinsics.f(localeProvider, "localeProvider");
        return localeProvider.getCurrentLocale().getApiCode();
    }

    /**
     * Collects app scheme, name, version code, backend URL, diagnose URLs, environment and two
     * account flags into one AppInfo. If the package manager cannot find this package, the error
     * is reported rather than thrown, so AppInfo is still built with version code -1.
     */
    public final AppInfo createAppInfo(Context context, AppSettings appSettings) {
        PackageInfo packageInfo;
        Intrinsics.f(context, "context");
        Intrinsics.f(appSettings, "appSettings");
        String string = context.getResources().getString(R.string.app_scheme);
        Intrinsics.e(string, "context.resources.getString(R.string.app_scheme)");
        String string2 = context.getResources().getString(R.string.app_name);
        Intrinsics.e(string2, "context.resources.getString(R.string.app_name)");
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.report(e);
            packageInfo = null;
        }
        int i = -1;
        if (packageInfo != null) {
            // From API 28 the long version code is cast to int, which keeps only its low 32 bits.
            // For example 4294967297 (2^32 + 1) becomes 1. Older devices read the int field
            // directly.
            i = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (int) packageInfo.getLongVersionCode() : packageInfo.versionCode;
        }
        // The backend URL is whatever AppSettings holds now, either a stored value or the default
        // it was constructed with.
        String selectedRegionMTicketBackend = appSettings.getWrapperUrl2();
        String[] stringArray = context.getResources().getStringArray(R.array.diagnose_wrapper_urls);
        Intrinsics.e(stringArray, "context.resources.getStr\u2026ay.diagnose_wrapper_urls)");
        List diagnoseWrapperUrls = ArrayConversions.toList(stringArray);
        // Environment is Espresso whenever the Espresso runner is detected, otherwise Production;
        // the two trailing booleans come from boolean resources for account support and account
        // deletion.
        return new AppInfo("de.mvg.mvgshare", string, string2, i, selectedRegionMTicketBackend, diagnoseWrapperUrls, EspressoDetector.isRunning() ? Environment.Espresso : Environment.Production, context.getResources().getBoolean(R.bool.user_account_supported), context.getResources().getBoolean(R.bool.account_deletion_supported));
    }

    /**
     * Lists the countries known to the platform, named in the app's current locale, with one entry
     * per distinct name, sorted by that name.
     */
    public final List<Country> provideCountries(LocaleProvider2 localeProvider) {
        Intrinsics.f(localeProvider, "localeProvider");
        java.util.Locale[] availableLocales = java.util.Locale.getAvailableLocales();
        Intrinsics.e(availableLocales, "getAvailableLocales()");
        ArrayList<java.util.Locale> arrayList = new ArrayList<>();
        // Language-only locales such as plain "en" have an empty display country and drop out
        // here. This check uses the device default locale, while the names below use the app
        // locale.
        for (java.util.Locale locale : availableLocales) {
            String displayCountry = locale.getDisplayCountry();
            if (displayCountry != null && !StringsKt.isBlank(displayCountry)) {
                arrayList.add(locale);
            }
        }
        ArrayList<Country> arrayList2 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
        // Each kept locale becomes a Country with its name in the app locale and its region code.
        // en_US and es_US both give code US and the same name, so the next step collapses them.
        for (java.util.Locale locale2 : arrayList) {
            String displayCountry2 = locale2.getDisplayCountry(LocaleUtilsKt.toLocale(localeProvider.getCurrentLocale()));
            Intrinsics.e(displayCountry2, "it.getDisplayCountry(loc\u2026getConfigurationLocale())");
            String country = locale2.getCountry();
            Intrinsics.e(country, "it.country");
            arrayList2.add(new Country(displayCountry2, country));
        }
        // keeps only the first country for each name
        HashSet<Object> seenNames = new HashSet<>();
        ArrayList<Country> distinctCountries = new ArrayList<>();
        for (Country item : arrayList2) {
            if (seenNames.add(item.getName())) {
                distinctCountries.add(item);
            }
        }
        // Order follows the app locale's spelling of the names, so it changes with the language.
        return CollectionUtils.sortedWith(distinctCountries, new CountryNameComparator<>());
    }

    public final IdleCounterTracker provideTestIdleCounters(Set<ToggleListener> testIdleCounters) {
        Intrinsics.f(testIdleCounters, "testIdleCounters");
        return new IdleCounterTracker(testIdleCounters);
    }

    public final String getApiWrapperUrl(Context context) {
        Intrinsics.f(context, "context");
        String s = "";
        if (StringsKt.isBlank("")) {
            s = context.getResources().getString(R.string.api_wrapper_url);
            Intrinsics.e(s, "context.resources.getStr\u2026R.string.api_wrapper_url)");
        }
        return s;
    }

    public final ContextStore provideResourceStore(Context context) {
        Intrinsics.f(context, "context");
        return new ContextStore(context);
    }

    /**
     * The language code arrives as a plain String fixed when this provider runs, whereas the other
     * arguments are objects that stay reachable through the interceptor.
     */
    public final HeaderInterceptor provideHeaderInterceptor(String apiLanguageCode, AppSettings appSettings, AppInfo appInfo, InstallStore installStore, UserSession userStore, AbFlagProvider remoteConfigProvider, CityManager cityManager) {
        Intrinsics.f(apiLanguageCode, "apiLanguageCode");
        Intrinsics.f(appSettings, "appSettings");
        Intrinsics.f(appInfo, "appInfo");
        Intrinsics.f(installStore, "installStore");
        Intrinsics.f(userStore, "userStore");
        Intrinsics.f(remoteConfigProvider, "remoteConfigProvider");
        Intrinsics.f(cityManager, "cityManager");
        return new HeaderInterceptor(apiLanguageCode, appSettings, appInfo, installStore, userStore, remoteConfigProvider, cityManager);
    }

    public final InstallStore provideInstallStore(Context context) {
        Intrinsics.f(context, "context");
        return new InstallStore(context);
    }

    public final ActivityVisibilityTracker provideLifecycleManager() {
        return new ActivityVisibilityTracker();
    }

    public final RegionRepository provideIdleCounterStore(Set<ToggleListener> testIdleCounters) {
        Intrinsics.f(testIdleCounters, "testIdleCounters");
        return new RegionRepository(testIdleCounters);
    }

    /**
     * Moshi consults added adapters and factories in the order they are added, so
     * JsonTypeAdapterFactory gets the first chance at every type, ahead of the seven single
     * adapters.
     */
    public final Moshi provideMoshi() {
        Moshi moshi = new Moshi.Builder().add(new JsonTypeAdapterFactory()).add(HomeItemTypeAdapter.INSTANCE).add(VehicleTypeAdapter.INSTANCE).add(TicketIconTypeAdapter.INSTANCE).add(RequirementTypeAdapter.INSTANCE).add(TermTypeAdapter.INSTANCE).add(RouteSearchModeAdapter.INSTANCE).add(TravelCardStatusAdapter.INSTANCE).build();
        Intrinsics.e(moshi, "Builder()\n        .add(K\u2026Adapter)\n        .build()");
        return moshi;
    }

    public final NetworkLogInterceptor provideNetworkLogInterceptor(AnalyticsDispatcher analyticsDispatcher) {
        Intrinsics.f(analyticsDispatcher, "analyticsDispatcher");
        return new NetworkLogInterceptor(analyticsDispatcher);
    }

    public final NetworkMonitor provideContextBinding(Context context) {
        Intrinsics.f(context, "context");
        return new NetworkMonitor(context);
    }

    /**
     * Contributes the call adapter for ResponseCall and PendingCall, which the service interfaces
     * return. Other modules may contribute more factories to the set.
     */
    public final Set<CallAdapter.Factory> provideHttpFactories() {
        return Collections.singleton(new ResponseCallAdapterFactory());
    }

    /**
     * OkHttp runs application interceptors in the order they are added. Test interceptors
     * therefore see each request first and each response last, and both logging interceptors see
     * requests after headers and authorization are applied.
     */
    public final OkHttpClient provideOkHttpClient(App app, AppInfo appInfo, SocketFactory socketFactory, HeaderInterceptor headerInterceptor, AuthorizationInterceptor authorizationInterceptor, ForbiddenInterceptor forbiddenInterceptor, ReloginInterceptor providerAuthDataInterceptor, NetworkLogInterceptor networkLogInterceptor, Set<Interceptor> testInterceptors) {
        Intrinsics.f(app, "app");
        Intrinsics.f(appInfo, "appInfo");
        Intrinsics.f(socketFactory, "socketFactory");
        Intrinsics.f(headerInterceptor, "headerInterceptor");
        Intrinsics.f(authorizationInterceptor, "authorizationInterceptor");
        Intrinsics.f(forbiddenInterceptor, "forbiddenInterceptor");
        Intrinsics.f(providerAuthDataInterceptor, "providerAuthDataInterceptor");
        Intrinsics.f(networkLogInterceptor, "networkLogInterceptor");
        Intrinsics.f(testInterceptors, "testInterceptors");
        // 52428800 bytes is 50 × 1024 × 1024, a 50 MiB cache in the http_cache folder under the
        // app cache directory.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().socketFactory(socketFactory).cache(new Cache(new File(app.getCacheDir(), "http_cache"), 52428800L));
        for (Interceptor testInterceptor : testInterceptors) {
            builder.addInterceptor(testInterceptor);
        }
        // halves the dispatcher's default request limit
        Dispatcher dispatcher = new Dispatcher();
        // OkHttp's default of 64 concurrent requests becomes 32; the per-host limit keeps its
        // default.
        dispatcher.setMaxRequests(dispatcher.getMaxRequests() / 2);
        Unit unitValue = Unit.INSTANCE;
        // Each of these sees the request as changed by the ones added before it, so reordering
        // changes which headers the later ones observe.
        OkHttpClient.Builder withInterceptors = builder.dispatcher(dispatcher).addInterceptor(headerInterceptor).addInterceptor(authorizationInterceptor).addInterceptor(forbiddenInterceptor).addInterceptor(providerAuthDataInterceptor);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Bodies are logged only for test builds; otherwise the interceptor stays in the chain but
        // logs nothing.
        loggingInterceptor.setLevel(AppInfoKt.isTest(appInfo) ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return withInterceptors.addInterceptor(loggingInterceptor).addInterceptor(networkLogInterceptor).build();
    }

    /**
     * The client is a copy with a 90-second write timeout, so the shared client's own timeouts
     * stay as they are for other users.
     */
    public final Retrofit provideRetrofit(OkHttpClient okHttpClient, Moshi moshi, AppSettings appSettings, Set<CallAdapter.Factory> factories) {
        Intrinsics.f(okHttpClient, "okHttpClient");
        Intrinsics.f(moshi, "moshi");
        Intrinsics.f(appSettings, "appSettings");
        Intrinsics.f(factories, "factories");
        Retrofit.Builder builder = new Retrofit.Builder().client(okHttpClient.newBuilder().writeTimeout(90L, TimeUnit.SECONDS).build());
        // Contributed call adapter factories are asked in insertion order, ahead of Retrofit's
        // built-in adapters.
        builder.callAdapterFactories().addAll(factories);
        // Moshi is asked before ResponseConverterFactory for every body type. The base URL is read
        // once here, so a later change in AppSettings does not move this instance. Retrofit
        // rejects a base URL whose path lacks a trailing slash.
        Retrofit retrofit = builder.addConverterFactory(MoshiConverterFactory.create(moshi)).addConverterFactory(new ResponseConverterFactory()).baseUrl(appSettings.getWrapperUrl2()).build();
        Intrinsics.e(retrofit, "Builder()\n        .clien\u2026pperUrl)\n        .build()");
        return retrofit;
    }

    public final SmsRetrieverHash provideSmsRetrieverHash(Context context) {
        Intrinsics.f(context, "context");
        String string = context.getResources().getString(R.string.account_sms_retriever_hash);
        Intrinsics.e(string, "context.resources.getStr\u2026count_sms_retriever_hash)");
        return new SmsRetrieverHash(string);
    }

    /**
     * Test builds get TestSocketFactory and all others the platform default; provideOkHttpClient
     * installs the result.
     */
    public final SocketFactory provideSocketFactory(AppInfo appInfo) {
        Intrinsics.f(appInfo, "appInfo");
        SocketFactory factory;
        if (AppInfoKt.isTest(appInfo)) {
            factory = new TestSocketFactory();
        } else {
            factory = SocketFactory.getDefault();
            Intrinsics.e(factory, "{\n        SocketFactory.getDefault()\n    }");
        }
        return factory;
    }

    public final SupportedLocales provideSupportedLocales(LocaleProvider2 provider) {
        Intrinsics.f(provider, "provider");
        return new SupportedLocales(provider.getAvailableLocales());
    }

    /**
     * Rebuilds an existing Retrofit around a copy of the given client with a 90-second timeout.
     * Retry on connection failure is switched off only here, not in provideRetrofit.
     */
    public final Retrofit withOkHttpClient(Retrofit retrofit, OkHttpClient okHttpClient) {
        Intrinsics.f(retrofit, "retrofit");
        Intrinsics.f(okHttpClient, "okHttpClient");
        // newBuilder keeps the given Retrofit's base URL, converters and call adapters; only the
        // client is replaced.
        Retrofit rebuilt = retrofit.newBuilder().client(okHttpClient.newBuilder().writeTimeout(90L, TimeUnit.SECONDS).retryOnConnectionFailure(false).build()).build();
        Intrinsics.e(rebuilt, "retrofit.newBuilder()\n  \u2026       )\n        .build()");
        return rebuilt;
    }

    /**
     * Follows the device's 24-hour setting at call time; a later change in system settings is not
     * reflected in the returned value.
     */
    public final TimeFormats provideTimeFormats(Context context) {
        Intrinsics.f(context, "context");
        return DateFormat.is24HourFormat(context) ? TimeFormats.HOUR_24 : TimeFormats.HOUR_12;
    }

    public final WorkerFactoryProvider provideWorkerFactory(Set<ListenableWorkerFactory<?>> childWorkerFactories) {
        Intrinsics.f(childWorkerFactories, "childWorkerFactories");
        return new WorkerFactoryProvider(childWorkerFactories);
    }

    /**
     * Returns the very same tracker, so a Checkable request yields the ActivityVisibilityTracker
     * instance rather than a new object.
     */
    public final Checkable bindLifecycleManager(ActivityVisibilityTracker lifecycleManager) {
        Intrinsics.f(lifecycleManager, "lifecycleManager");
        return lifecycleManager;
    }

    /**
     * The App object itself serves as the Context, so the context given out lives as long as the
     * application.
     */
    public final Context provideContext(App app) {
        Intrinsics.f(app, "app");
        return app;
    }
}
