/*
 * Describes the store's notificationsResponse property as a Kotlin property reference bound to one
 * NotificationStore, with get() reading through getNotificationsResponse. The store passes one of
 * these to its delegate on every access.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference;

final class NotificationsResponseProperty extends BoundPropertyReference {
    @Override
    public Object get() {
        return ((NotificationStore) this.receiver).getNotificationsResponse();
    }

    NotificationsResponseProperty(Object owner) {
        super(owner, NotificationStore.class, "notificationsResponse", "getNotificationsResponse()Lcom/vallato/core/model/GetNotificationsResponse;", 0);
    }
}
