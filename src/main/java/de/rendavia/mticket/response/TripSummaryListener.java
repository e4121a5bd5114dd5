/*
 * Callbacks for dismissing or retrying a trip summary; DefaultImpls.acknowledge only null-checks
 * the instance.
 */
package de.rendavia.mticket.response;

public interface TripSummaryListener {

    public static final class DefaultImpls {
        public static void acknowledge(TripSummaryListener instance) {
            Intrinsics.checkNotNullParameter(instance, "this");
        }
    }

    void onDismiss();

    void onRetry();
}
