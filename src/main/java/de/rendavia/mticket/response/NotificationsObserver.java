package de.rendavia.mticket.response;

/**
 * Told by NotificationStore when a new notifications response is stored; it reads the store again.
 */
public interface NotificationsObserver {
    void onNotificationsChanged();
}
