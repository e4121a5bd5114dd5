/*
 * Converts a possibly null list of Notification models into NotificationBanner items, one per
 * element in the same order, and returns an empty list instead of null.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Notification;

import java.util.ArrayList;
import java.util.List;

public final class NotificationMapper {

    /**
     * The raw List signature means a list holding anything other than Notification fails with
     * ClassCastException inside the loop.
     */
    public static final List mapNotifications(List list) {
        return toNotificationItems(list);
    }

    private static List<NpsBannerState.NotificationBanner> toNotificationItems(List<Notification> list) {
        List<NpsBannerState.NotificationBanner> collection = null;
        if (list != null) {
            List<NpsBannerState.NotificationBanner> items = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
            for (Notification notification : list) {
                items.add(new NpsBannerState.NotificationBanner(notification));
            }

            collection = items;
        }

        // Null input leaves collection null, so the empty list is substituted here.
        if (collection == null) {
            collection = CollectionUtils.emptyList();
        }

        return collection;
    }

}
