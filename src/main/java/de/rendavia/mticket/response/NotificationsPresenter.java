/*
 * Keeps the notification store in line with the server for the terms the user accepted. onStart
 * registers with the config store and calls loadActiveIds, which asks the service for active
 * notification ids. Ids already dismissed are dropped, and the rest feed loadNotifications, whose
 * response is written to the store, while an empty result clears it. A failed, non-canceled
 * request of either kind posts retryRunnable on the main-thread handler 20 seconds later, which
 * restarts from loadActiveIds. onStop unregisters and cancels both requests and any pending retry.
 * removeNotification records a dismissal, removes the notification from the stored response
 * locally and reloads.
 */
package de.rendavia.mticket.response;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentActivity;

import com.vallato.core.model.Config;
import com.vallato.core.model.GetActiveNotificationIdsResponse;
import com.vallato.core.model.GetNotificationsResponse;
import com.vallato.core.model.Notification;
import com.vallato.core.model.Term;
import com.vallato.networking.Status;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@StabilityInferred(parameters = 0)
public final class NotificationsPresenter implements Completable, ActivityCallbacks {
    /**
     * The last enqueued calls, kept so that cancelRequests and loadNotifications can cancel them.
     * They are never reset to null after completing.
     */
    private PendingCall<?> activeIdsRequest;
    private PendingCall<?> notificationsRequest;
    private final NotificationsService service;
    private final NotificationStore notificationsStore;
    private final TermsConfigStore configStore;
    /**
     * Bound to the main looper, so retries run on the main thread whatever thread posted them.
     */
    private final Handler handler;
    /**
     * One shared instance, so removeCallbacks in cancelRequests can drop a scheduled retry posted
     * by either failure callback.
     */
    private final Runnable retryRunnable;

    public NotificationsPresenter(NotificationsService notificationsService, NotificationStore notificationStore, TermsConfigStore networkConfig) {
        Intrinsics.f(notificationsService, "service");
        Intrinsics.f(notificationStore, "notificationsStore");
        Intrinsics.f(networkConfig, "configStore");
        this.service = notificationsService;
        this.notificationsStore = notificationStore;
        this.configStore = networkConfig;
        this.handler = new Handler(Looper.getMainLooper());
        NotificationsPresenter presenter = this;
        this.retryRunnable = () -> retryLoadActiveIds(presenter);
    }

    /**
     * Static accessors that let the local callback classes reach this presenter's private members.
     */
    public static final void loadNotificationsFor(NotificationsPresenter presenter, String ids) {
        presenter.loadNotifications(ids);
    }

    public static final Runnable getRetryRunnable(NotificationsPresenter presenter) {
        return presenter.retryRunnable;
    }

    public static final Handler getHandler(NotificationsPresenter presenter) {
        return presenter.handler;
    }

    public static final NotificationStore getNotificationsStore(NotificationsPresenter presenter) {
        return presenter.notificationsStore;
    }

    /**
     * Removes a pending retry as well as cancelling both calls, so nothing restarts loading after
     * onStop. If a canceled call reports a status that StatusExtensionsKt.isCanceled accepts, the
     * failure callbacks schedule no retry.
     */
    private final void cancelRequests() {
        this.handler.removeCallbacks(this.retryRunnable);
        PendingCall<?> pendingCall = this.activeIdsRequest;
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        PendingCall<?> pendingCall2 = this.notificationsRequest;
        if (pendingCall2 != null) {
            pendingCall2.cancel();
        }
    }

    /**
     * Cancels all earlier work first, so only the chain started here stays live. With no accepted
     * terms it returns after that, leaving the store as it was and scheduling no retry.
     */
    private final void loadActiveIds() {
        cancelRequests();
        if (kotlin.text.StringsKt.isBlank(getAcceptedTermKeys())) {
            return;
        }
        PendingCall<GetActiveNotificationIdsResponse> call = this.service.getActiveNotificationIds(getAcceptedTermKeys());
        final class ActiveIdsLoadedCallback extends Lambda implements Function1 {
            public final void onActiveIdsLoaded(GetActiveNotificationIdsResponse response) {
                // Example: active ids [a, b, c] with dismissed [b] keep a and c, in the server's
                // order.
                List<String> dismissedNotificationIds = NotificationsPresenter.getNotificationsStore(NotificationsPresenter.this).getDismissedNotificationIds();
                Iterable notificationIds = response.getNotificationIds();
                String str;
                // A null id list yields a null string, which the check below treats like an empty
                // one and clears the notifications.
                if (notificationIds == null) {
                    str = null;
                } else {
                    Collection newIds = new ArrayList<>();
                    for (Object notificationId : notificationIds) {
                        if (!dismissedNotificationIds.contains((String) notificationId)) {
                            newIds.add(notificationId);
                        }
                    }
                    str = CollectionsKt.r0(newIds, ",", null, null, 0, null, null, 62, null);
                }
                // Nothing left to show, either because the server returned no ids or because every
                // id was dismissed, so the stored response is set to null instead of requesting an
                // empty id list.
                if (str == null || str.length() == 0) {
                    NotificationsPresenter.this.clearNotifications();
                } else {
                    NotificationsPresenter.loadNotificationsFor(NotificationsPresenter.this, str);
                }
            }

            @Override
            public Object invoke(Object obj) {
                onActiveIdsLoaded((GetActiveNotificationIdsResponse) obj);
                return Unit.INSTANCE;
            }

            ActiveIdsLoadedCallback() {
                super(1);
            }
        }
        final class ActiveIdsFailedCallback extends Lambda implements Function1 {
            public final void onActiveIdsFailed(Status status) {
                Intrinsics.f(status, "it");
                if (!StatusExtensionsKt.isCanceled(status)) {
                    // Posts the shared retryRunnable 20000 ms (20 s) later, which reruns
                    // loadActiveIds from the start. A canceled call posts nothing.
                    NotificationsPresenter.getHandler(NotificationsPresenter.this).postDelayed(NotificationsPresenter.getRetryRunnable(NotificationsPresenter.this), 20000L);
                }
            }

            @Override
            public Object invoke(Object obj) {
                onActiveIdsFailed((Status) obj);
                return Unit.INSTANCE;
            }

            ActiveIdsFailedCallback() {
                super(1);
            }
        }
        // The call is stored after enqueue so that a later cancelRequests can cancel it.
        call.enqueue(Callbacks.create(new ActiveIdsLoadedCallback(), new ActiveIdsFailedCallback(), null, 4, null));
        this.activeIdsRequest = call;
    }

    private static final void retryLoadActiveIds(NotificationsPresenter notificationsPresenter) {
        Intrinsics.f(notificationsPresenter, "this$0");
        notificationsPresenter.loadActiveIds();
    }

    /**
     * Cancels only the previous notifications request, not the active-ids call or a pending retry.
     * str is the id string built in onActiveIdsLoaded.
     */
    private final void loadNotifications(String str) {
        PendingCall<?> pendingCall = this.notificationsRequest;
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        PendingCall<GetNotificationsResponse> call = this.service.getNotifications(str);
        final class NotificationsLoadedCallback extends Lambda implements Function1 {
            public final void onNotificationsLoaded(GetNotificationsResponse response) {
                // Replaces the whole stored response with what the server returned for the
                // requested ids.
                NotificationsPresenter.getNotificationsStore(NotificationsPresenter.this).setNotificationsResponse(response);
            }

            @Override
            public Object invoke(Object obj) {
                onNotificationsLoaded((GetNotificationsResponse) obj);
                return Unit.INSTANCE;
            }

            NotificationsLoadedCallback() {
                super(1);
            }
        }
        final class NotificationsFailedCallback extends Lambda implements Function1 {
            public final void onNotificationsFailed(Status status) {
                Intrinsics.f(status, "it");
                if (!StatusExtensionsKt.isCanceled(status)) {
                    // A failed notifications request does not repeat itself. It retries from
                    // loadActiveIds, so dismissed ids are filtered again.
                    NotificationsPresenter.getHandler(NotificationsPresenter.this).postDelayed(NotificationsPresenter.getRetryRunnable(NotificationsPresenter.this), 20000L);
                }
            }

            @Override
            public Object invoke(Object obj) {
                onNotificationsFailed((Status) obj);
                return Unit.INSTANCE;
            }

            NotificationsFailedCallback() {
                super(1);
            }
        }
        call.enqueue(Callbacks.create(new NotificationsLoadedCallback(), new NotificationsFailedCallback(), null, 4, null));
        this.notificationsRequest = call;
    }

    /**
     * Keeps only terms whose getAccepted is true and hands them, with TermKeySelector, to
     * CollectionsKt.r0. A missing config or term list gives the empty string, which loadActiveIds
     * treats as blank and stops on.
     */
    private final String getAcceptedTermKeys() {
        Config config = this.configStore.getConfig();
        String keys = null;
        if (config != null) {
            Iterable terms = config.getTerms();
            if (terms != null) {
                Collection acceptedTerms = new ArrayList<>();
                for (Object term : terms) {
                    if (((Term) term).getAccepted()) {
                        acceptedTerms.add(term);
                    }
                }
                keys = CollectionsKt.r0(acceptedTerms, ",", null, null, 0, null, TermKeySelector.instance, 30, null);
            }
        }
        return keys == null ? "" : keys;
    }

    @Override
    public void onComplete() {
        if (this.configStore.getConfig() == null) {
            clearNotifications();
        } else {
            loadActiveIds();
        }
    }

    @Override
    public void onDestroy() {
        ActivityCallbacks.DefaultImpls.onDestroy(this);
    }

    @Override
    public void onCreate(FragmentActivity fragmentActivity) {
        ActivityCallbacks.DefaultImpls.onCreate(this, fragmentActivity);
    }

    @Override
    public void onRestart() {
        ActivityCallbacks.DefaultImpls.onRestart(this);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        ActivityCallbacks.DefaultImpls.onActivityResult(this, i, i2, intent);
    }

    /**
     * After this, getNotifications returns null rather than an empty list.
     */
    public final void clearNotifications() {
        this.notificationsStore.setNotificationsResponse(null);
    }

    @Override
    public void onPause() {
        ActivityCallbacks.DefaultImpls.onPause(this);
    }

    @Override
    public void onResume() {
        ActivityCallbacks.DefaultImpls.onResume(this);
    }

    /**
     * Registers before loading, so a config completion during the first request also triggers a
     * reload.
     */
    @Override
    public void onStart() {
        this.configStore.addListener(this);
        loadActiveIds();
    }

    @Override
    public void onStop() {
        // Unregistering stops onComplete from restarting requests while stopped.
        this.configStore.removeListener(this);
        cancelRequests();
    }

    /**
     * Reads straight from the store, so it shows the last successful response or local removals,
     * never an in-flight request.
     */
    public final List<Notification> getNotifications() {
        GetNotificationsResponse notificationsResponse = this.notificationsStore.getNotificationsResponse();
        if (notificationsResponse == null) {
            return null;
        }
        return notificationsResponse.getNotifications();
    }

    /**
     * Cancels first, so an in-flight response cannot overwrite the local change. It then stores
     * CollectionsKt.I0 of the dismissed ids and this id as the new dismissed list, writes a copy
     * of the stored response filtered against the id, and reloads from the server.
     */
    public final void removeNotification(String str) {
        GetNotificationsResponse getNotificationsResponse;
        Intrinsics.f(str, "id");
        cancelRequests();
        NotificationStore notificationStore = this.notificationsStore;
        notificationStore.setDismissedNotificationIds(CollectionsKt.I0(notificationStore.getDismissedNotificationIds(), str));
        GetNotificationsResponse notificationsResponse = this.notificationsStore.getNotificationsResponse();
        NotificationStore notificationStore2 = this.notificationsStore;
        // With no stored response there is nothing to filter, and the store stays null.
        if (notificationsResponse == null) {
            getNotificationsResponse = null;
        } else {
            Iterable notifications = notificationsResponse.getNotifications();
            Collection arrayList = new ArrayList();
            for (Object notification : notifications) {
                if (!Intrinsics.b(((Notification) notification).getId(), str)) {
                    arrayList.add(notification);
                }
            }
            getNotificationsResponse = notificationsResponse.copy((List) arrayList);
        }
        notificationStore2.setNotificationsResponse(getNotificationsResponse);
        loadActiveIds();
    }
}
