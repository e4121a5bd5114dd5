/*
 * Provides the account layer's objects through one shared instance with a private constructor. A
 * given Retrofit builds the AccountService implementation, and that service is combined with the
 * context, user session and app info into an AccountStatusMessageHandler. The remaining factories
 * hold no state and wrap their input, or nothing, in a new interceptor on every call.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.account.user.forbidden.ForbiddenInterceptor;
import com.vallato.core.model.AppInfo;
import retrofit2.Retrofit;
import dagger.Lazy;

@StabilityInferred(
   parameters = 0
)
public final class AccountModule {
   public static final AccountModule instance = new AccountModule();

   private AccountModule() {
   }

   public final AccountService createAccountService(Retrofit retrofit) {
      Intrinsics.f(retrofit, "retrofit");
      Object service = retrofit.create(AccountService.class);
      Intrinsics.e(service, "retrofit.create(AccountService::class.java)");
      return (AccountService)service;
   }

   /**
    * The name says repository, yet the returned handler is an AccountStatusMessageHandler built on the
    * account service and user session.
    */
   public final MessageHandler createAccountRepository(Context context, AccountService accountService, UserSession userStore, AppInfo app) {
      Intrinsics.f(context, "context");
      Intrinsics.f(accountService, "accountService");
      Intrinsics.f(userStore, "userStore");
      Intrinsics.f(app, "app");
      return new AccountStatusMessageHandler(context, accountService, userStore, app);
   }

   /**
    * The Lazy is passed on unresolved, so building the interceptor does not create the
    * AccessTokenProvider; that happens only when get() is called on it.
    */
   public final AuthorizationInterceptor createDelegateRepository(Lazy<AccessTokenProvider> delegate) {
      Intrinsics.f(delegate, "delegate");
      return new AuthorizationInterceptor(delegate);
   }

   public final ForbiddenInterceptor createForbiddenHandler() {
      return new ForbiddenInterceptor();
   }
}
