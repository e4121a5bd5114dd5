/*
 * Persists the latest notifications response and the list of dismissed notification ids in a
 * private SharedPreferences file. Both are exposed as getter/setter pairs backed by preference
 * delegates. The response delegate is given a notifier that, when invoked, calls
 * onNotificationsChanged on each registered NotificationsObserver. The dismissed-ids delegate gets
 * null in that position. Observers live in a plain list managed by addListener and removeListener.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.internal.StabilityInferred;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.GetNotificationsResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.properties.ReadWriteProperty;

@StabilityInferred(parameters = 0)
public final class NotificationStore {

    private final SharedPreferences preferences;
    private final List<NotificationsObserver> listeners;
    private final ReadWriteProperty notificationsResponseDelegate;
    private final ReadWriteProperty dismissedIdsDelegate;

    public NotificationStore(Context context, Moshi moshi) {
        this.preferences = context.getSharedPreferences("app_notifications.xml", Context.MODE_PRIVATE);
        // The notifier ignores the response it receives. It reads the listeners field when it
        // runs, not when it is created, so it only works once the constructor has assigned that
        // list at its end.
        final class ListenersNotifier extends Lambda implements Function1 {
            public final void notifyListeners(GetNotificationsResponse response) {
                Iterator it = NotificationStore.this.listeners.iterator();
                while (it.hasNext()) {
                    ((NotificationsObserver) it.next()).onNotificationsChanged();
                }
            }

            @Override
            public Object invoke(Object obj) {
                notifyListeners((GetNotificationsResponse) obj);
                return Unit.INSTANCE;
            }

            ListenersNotifier() {
                super(1);
            }
        }
        // The response preference has a null default, so getNotificationsResponse returns null
        // until a response is stored, and again after null is set.
        this.notificationsResponseDelegate = PreferenceDelegates.bind(this, new NotificationsResponseProperty(this), new NotificationsResponsePreference(preferences, "notifications_response", null, moshi, moshi), new ListenersNotifier());
        SharedPreferences sharedPreferences = this.preferences;
        // Dismissed ids default to an empty list, so a missing or unreadable stored value reads
        // back as an empty list rather than null.
        this.dismissedIdsDelegate = PreferenceDelegates.bindWithDefaults(this, new DismissedIdsProperty(this), new DismissedIdsPreference(sharedPreferences, "dismissed_notification_ids", CollectionUtils.emptyList(), moshi, moshi), null, 8, null);
        // ArrayList has no synchronisation, so adding, removing and notifying should happen on one
        // thread. add always succeeds, so an observer added twice is notified twice.
        this.listeners = new ArrayList<>();
    }

    public final boolean addListener(NotificationsObserver listener) {
        return this.listeners.add(listener);
    }

    public final List<String> getDismissedNotificationIds() {
        // Each call builds a fresh property reference only because the delegate's getValue
        // signature requires one.
        return (List) this.dismissedIdsDelegate.getValue(this, new DismissedIdsProperty(this));
    }

    public final GetNotificationsResponse getNotificationsResponse() {
        return (GetNotificationsResponse) this.notificationsResponseDelegate.getValue(this, new NotificationsResponseProperty(this));
    }

    public final boolean removeListener(NotificationsObserver listener) {
        return this.listeners.remove(listener);
    }

    public final void setDismissedNotificationIds(List<String> list) {
        this.dismissedIdsDelegate.setValue(this, new DismissedIdsProperty(this), list);
    }

    public final void setNotificationsResponse(GetNotificationsResponse getNotificationsResponse) {
        this.notificationsResponseDelegate.setValue(this, new NotificationsResponseProperty(this), getNotificationsResponse);
    }
}
