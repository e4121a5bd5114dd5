/*
 * Dagger-style factory for a MessageHandler built from a Context, an AccountService, a UserSession
 * and an AppInfo. get() calls each of its four providers and hands the values to provideInstance.
 * provideInstance lets the same creation run with plain values and no providers. create is a
 * static shortcut for the constructor.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;

import com.vallato.core.model.AppInfo;
import dagger.internal.Preconditions;

public final class DependencyProvider implements TrackableResult<MessageHandler> {
    private final Provider<Context> contextProvider;
    private final Provider<AccountService> helperProvider;
    private final Provider<UserSession> configProvider;
    private final Provider<AppInfo> appInfoProvider;

    public DependencyProvider(Provider<Context> contextProvider2, Provider<AccountService> helperProvider2, Provider<UserSession> configProvider2, Provider<AppInfo> appInfoProvider2) {
        this.contextProvider = contextProvider2;
        this.helperProvider = helperProvider2;
        this.configProvider = configProvider2;
        this.appInfoProvider = appInfoProvider2;
    }

    public static DependencyProvider create(Provider<Context> contextProvider2, Provider<AccountService> helperProvider2, Provider<UserSession> configProvider2, Provider<AppInfo> appInfoProvider2) {
        return new DependencyProvider(contextProvider2, helperProvider2, configProvider2, appInfoProvider2);
    }

    public static MessageHandler provideInstance(Context context, AccountService helper, UserSession config, AppInfo appInfo) {
        // The object comes from AccountModule.instance.createAccountRepository. Dagger's
        // checkNotNullFromProvides throws a NullPointerException if that returns null, so get()
        // never returns null.
        return Preconditions.checkNotNullFromProvides(AccountModule.instance.createAccountRepository(context, helper, config, appInfo));
    }

    @Override
    public MessageHandler get() {
        return provideInstance(this.contextProvider.get(), this.helperProvider.get(), this.configProvider.get(), this.appInfoProvider.get());
    }
}
