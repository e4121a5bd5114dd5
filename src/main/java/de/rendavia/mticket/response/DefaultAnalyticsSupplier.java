/*
 * Supplies the default analytics event, from AnalyticsEventFactory's default-event builder, as a
 * no-argument function; the single shared INSTANCE is handed to buttons in the plain state.
 */
package de.rendavia.mticket.response;

import com.vallato.analytics.Analytics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultAnalyticsSupplier extends Lambda<Analytics.Event> implements Function0<Analytics.Event> {
    public static final DefaultAnalyticsSupplier INSTANCE = new DefaultAnalyticsSupplier();

    DefaultAnalyticsSupplier() {
        super(0);
    }

    @Override
    public final Analytics.Event invoke() {
        return AnalyticsEventFactory.defaultEvent$default(AnalyticsEventFactory.INSTANCE, null, 1, null);
    }
}
