/*
 * Handles push messages and intents whose deep link resolves to IdVerificationStatusDeepLink by
 * refreshing the logged-in user's profile on the main thread. handleMessage runs on a worker
 * thread, parses the link from the RemoteMessage and passes in a callback that posts a
 * notification. handleIntent runs on the UI thread, parses the link from the Intent and passes no
 * callback. Both go through dispatchAccountUpdate, which returns false for any other or absent
 * link and otherwise posts refreshUser to the main-looper Handler. refreshUser enqueues a profile
 * request that stores the fetched user, then runs the callback without waiting for that request.
 */
package de.rendavia.mticket.response;

import com.google.firebase.messaging.RemoteMessage;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;
import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.AppInfo;
import com.vallato.core.model.User;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@StabilityInferred(parameters = 0)
public final class AccountStatusMessageHandler implements MessageHandler {
    private final AccountService accountService;
    private final AppInfo app;
    private final Context context;
    /**
     * Bound to the main looper in the constructor, so work posted here runs on the main thread
     * even when handleMessage is called from a worker thread.
     */
    private final Handler handler;
    private final UserSession userStore;

    public AccountStatusMessageHandler(@NotNull Context context, @NotNull AccountService accountService, @NotNull UserSession userStore, @NotNull AppInfo app) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(accountService, "accountService");
        Intrinsics.checkNotNullParameter(userStore, "userStore");
        Intrinsics.checkNotNullParameter(app, "app");
        this.context = context;
        this.accountService = accountService;
        this.userStore = userStore;
        this.app = app;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Static accessors that let the local callback classes below reach the private context and
     * user session.
     */
    public static final Context getContext(AccountStatusMessageHandler pushMessageHandler2) {
        return pushMessageHandler2.context;
    }

    public static final UserSession getUserStore(AccountStatusMessageHandler pushMessageHandler2) {
        return pushMessageHandler2.userStore;
    }

    /**
     * Returns false with no side effects when the resolved link is null or of another type, since
     * instanceof is false for null. Otherwise it schedules the refresh and returns true at once,
     * before the refresh has run.
     */
    private final boolean dispatchAccountUpdate(ConstructorGuard constructorGuard, Function0<Unit> valueProvider) {
        if (!(constructorGuard instanceof IdVerificationStatusDeepLink)) {
            return false;
        }
        this.handler.post(() -> {
            AccountStatusMessageHandler.refreshUser(this, valueProvider);
        });
        return true;
    }

    // Reloads the user when logged in, then runs the optional callback.
    private static final void refreshUser(AccountStatusMessageHandler pushMessageHandler2, Function0 callback) {
        Intrinsics.checkNotNullParameter(pushMessageHandler2, "this$0");
        // When nobody is logged in, no profile request is made, but the callback below still runs.
        if (pushMessageHandler2.userStore.isLoggedIn()) {
            final class UserUpdate extends Lambda<Unit> implements Function1<User, Unit> {
                UserUpdate() {
                    super(1);
                }

                public final void onUser(User user) {
                    AccountStatusMessageHandler.getUserStore(pushMessageHandler2).setUser(user);
                }

                @Override
                public Unit invoke(User user) {
                    onUser(user);
                    return Unit.INSTANCE;
                }
            }
            // The request is asynchronous. Mask 6 has bits 2 and 4 set, so create$default fills
            // its second and third arguments with their defaults and only the handler that stores
            // the user is supplied.
            pushMessageHandler2.accountService.getProfile().enqueue(Callbacks.create$default(new UserUpdate(), null, null, 6, null));
        }
        // Runs right after enqueueing, so it does not wait for the profile to arrive; the intent
        // path passes null and skips this.
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    @WorkerThread
    public boolean handleMessage(@NotNull RemoteMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Null when the message has no parseable deep link, which makes dispatchAccountUpdate
        // return false.
        DeepLinkUri deepLinkUri = RemoteMessageMapper.parseDeepLink(message, this.app);
        final class AccountStatusNotification extends Lambda<Unit> implements Function0<Unit> {
            AccountStatusNotification() {
                super(0);
            }

            @Override
            public Unit invoke() {
                invokeImpl();
                return Unit.INSTANCE;
            }

            public final void invokeImpl() {
                // Posting with tag account_status and id 0 makes a newer status notification
                // replace one still shown. A null result from the factory posts nothing.
                Notification notification = NotificationFactory.createNotification(message, AccountStatusMessageHandler.getContext(AccountStatusMessageHandler.this));
                if (notification != null) {
                    NotificationsKt.getNotificationManager(AccountStatusMessageHandler.getContext(AccountStatusMessageHandler.this)).notify("account_status", 0, notification);
                }
            }
        }
        // The notification appears only if the link matched, and it is posted on the main thread
        // after the profile request is queued.
        return dispatchAccountUpdate(deepLinkUri == null ? null : DeepLinkParser.resolve(deepLinkUri), new AccountStatusNotification());
    }

    @Override
    @UiThread
    public boolean handleIntent(@NotNull Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        DeepLinkUri deepLinkUri = DeepLinkParser.fromIntent(intent, this.app);
        // No callback is passed, so opening the link from an intent refreshes the user but shows
        // no notification.
        return dispatchAccountUpdate(deepLinkUri == null ? null : DeepLinkParser.resolve(deepLinkUri), null);
    }
}
