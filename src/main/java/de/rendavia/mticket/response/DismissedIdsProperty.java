/*
 * Describes the store's dismissedNotificationIds property as a Kotlin property reference bound to
 * one NotificationStore. The preference delegate receives it as its KProperty, and get() reads the
 * value through the store's getter.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference;

final class DismissedIdsProperty extends BoundPropertyReference {
    @Override
    public Object get() {
        return ((NotificationStore) this.receiver).getDismissedNotificationIds();
    }

    DismissedIdsProperty(Object owner) {
        super(owner, NotificationStore.class, "dismissedNotificationIds", "getDismissedNotificationIds()Ljava/util/List;", 0);
    }
}
