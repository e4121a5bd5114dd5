package de.rendavia.mticket.response;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.account.user.forbidden.ForbiddenInterceptor;
import com.vallato.core.model.AppInfo;

@StabilityInferred(
   parameters = 0
)
public final class AccountModule {
   public static final AccountModule instance = new AccountModule();

   private AccountModule() {
   }

   /**
    * The AccountService implementation comes from the given retrofit instance, so its base URL and
    * converters are whatever that instance was built with.
    */
   public final AccountService createAccountService(uc3 retrofit) {
      bj1.f(retrofit, "retrofit");
      Object service = retrofit.b(AccountService.class);
      bj1.e(service, "retrofit.create(AccountService::class.java)");
      return (AccountService)service;
   }

   /**
    * The name says repository, yet the returned handler is a PushMessageHandler2 built on the
    * account service and user session.
    */
   public final MessageHandler createAccountRepository(Context context, AccountService accountService, UserSession userStore, AppInfo app) {
      bj1.f(context, "context");
      bj1.f(accountService, "accountService");
      bj1.f(userStore, "userStore");
      bj1.f(app, "app");
      return new PushMessageHandler2(context, accountService, userStore, app);
   }

   /**
    * The token provider is passed in lazily and stored unresolved, so it is not created while the
    * interceptor is being built.
    */
   public final AuthorizationInterceptor createDelegateRepository(ft1<AccessTokenProvider> delegate) {
      bj1.f(delegate, "delegate");
      return new AuthorizationInterceptor(delegate);
   }

   public final ForbiddenInterceptor createForbiddenHandler() {
      return new ForbiddenInterceptor();
   }
}
