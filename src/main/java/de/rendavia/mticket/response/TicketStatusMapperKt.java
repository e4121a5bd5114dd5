/*
 * Converts a TicketStatus into the analytics SubscriptionStatus of the same name, one to one
 * across the six listed values.
 */
package de.rendavia.mticket.response;

import com.vallato.analytics.SubscriptionStatus;
import com.vallato.core.model.TicketStatus;
import kotlin.NoWhenBranchMatchedException;

public final class TicketStatusMapperKt {
    public static final SubscriptionStatus toAnalyticsStatus(TicketStatus ticketStatus) {
        SubscriptionStatus subscriptionStatus;
        Checks.checkNotNullParameter(ticketStatus, "<this>");
        // A null status is rejected first; a constant not listed here reaches the default and
        // throws NoWhenBranchMatchedException instead of returning a fallback.
        switch (ticketStatus) {
            case NONE:
                subscriptionStatus = SubscriptionStatus.NONE;
                break;
            case UNUSED:
                subscriptionStatus = SubscriptionStatus.UNUSED;
                break;
            case ACTIVE:
                subscriptionStatus = SubscriptionStatus.ACTIVE;
                break;
            case ENDED:
                subscriptionStatus = SubscriptionStatus.ENDED;
                break;
            case EXPIRED:
                subscriptionStatus = SubscriptionStatus.EXPIRED;
                break;
            case SCHEDULED:
                subscriptionStatus = SubscriptionStatus.SCHEDULED;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return subscriptionStatus;
    }
}
