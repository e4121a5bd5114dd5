package de.rendavia.mticket.response;

/**
 * Told by NotificationStore when a new notifications response is stored; it reads the store again.
 */
public interface NotificationsObserver {
    default void onNotificationsChanged() {
        refreshBadge();
    }

    /** The name MainBottomNavController gives the same call: it refreshes its badge. */
    default void refreshBadge() {
    }
}
