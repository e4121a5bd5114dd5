/*
 * Sets the service field of a SubscriptionHistoryFragment directly to the given HistoryApi.
 */
package de.rendavia.mticket.response;

import com.vallato.history.SubscriptionHistoryFragment;

public final class SubscriptionHistoryInjector {
    public static void assignState(SubscriptionHistoryFragment instance, HistoryApi service) {
        instance.service = service;
    }
}
